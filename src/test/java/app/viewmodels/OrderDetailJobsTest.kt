package app.viewmodels

import android.location.Location
import app.before.awaitValue
import app.binding.LegacyApi
import app.binding.StartActivityByBundleRequest
import app.binding.Toast
import app.localdb.coroutine.LocalDBManager
import app.orderdetail.viewmodel.OrderDetailViewModel
import app.orderdetail.viewmodel.RequestOrderArrivePickupCoroutine
import app.orderdetail.viewmodel.RequestOrderDoneCoroutine
import app.orderdetail.viewmodel.RequestStateCancel
import app.orderdetail.viewmodel.SearchAddress
import app.orderdetail.viewmodel.changePaymentInfo
import app.orderdetail.viewmodel.requestAddressChange
import app.orderdetail.viewmodel.requestSendMoneyToShop
import app.ui.CompanyUserContactNumberList
import driver.login.LoginInfo
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.main.view.MainActivity
import order.OrderExtraFlag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import payment.PaymentMethodType
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import melneren.driver.mobileapp.orderDetail.view.OrderDetailActivity
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import app.socket.SocketConnection
import melneren.driver.mobileapp.camera.view.PhotoActivity
import org.koin.core.qualifier.named
import java.io.File

/**
 * The order detail jobs against the stand-in back-end, each through the view model (or screen)
 * the app's Koin modules build; the server's state shows what was done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderDetailJobsTest {
    private val graph = AppGraph()
    private val app = RuntimeEnvironment.getApplication()

    @After fun tearDown() = graph.close()

    private fun open(orderId: Long, store: Boolean = true): OrderDetailViewModel {
        if (store) graph.storeOrder(orderId)
        val vm = graph.viewModel<OrderDetailViewModel>()
        vm.orderListState.observeForever {}
        vm.buttonInfoCombined.observeForever {}
        vm.setHeadOrderId(orderId)
        awaitValue { vm.orderListState.value?.takeIf { it.isNotEmpty() } }
        return vm
    }

    private fun server(orderId: Long) = graph.backend.state.orderCopy(orderId)

    private fun stateOf(orderId: Long) = server(orderId)["state_cd"].asInt

    /** The view events up to the first one that matches. */
    private fun OrderDetailViewModel.eventUntil(match: (Any) -> Boolean): Any {
        while (true) eventFlow.next().let { if (match(it)) return it }
    }

    private fun OrderDetailViewModel.toast() = eventUntil { it is Toast } as Toast

    private fun run(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    /** The socket logged in, so the back-end's pushes of order changes reach the phone's database. */
    private fun socketLoggedIn() {
        val socket = graph.koin.get<SocketConnection>(named("socket")).apply { disconnect() }
        waitUntil("socket login") { socket.loggedIn }
    }

    // The order's shop card and payment state, as the screen shows them.
    @Test fun orderShowsItsShopCardAndPaymentState() {
        val vm = open(9003)
        vm.dptInfoContainer.observeForever {}
        vm.paymentInfoContainerFlow.observeForever {}
        assertEquals(server(9003)["dpt_locate_name"].asString, awaitValue { vm.dptInfoContainer.value }.dptName!!.text)
        assertEquals(app.getString(R.string.payment_await), awaitValue { vm.paymentInfoContainerFlow.value?.takeIf { it.visibilityLayout } }.paymentStep)
    }

    // The next-step button of an assigned order runs the pickup on the server.
    @Test fun nextStepOfAnAssignedOrderPicksItUp() {
        val vm = open(9003)
        awaitValue { vm.buttonInfoCombined.value }.nextStepClickListener()
        vm.eventUntil { it == 0 }
        assertEquals(5, stateOf(9003))
    }

    // Accepting a received order makes it the driver's.
    @Test fun acceptingAReceivedOrderAssignsItToTheDriver() {
        val vm = open(9001)
        assertEquals(app.getString(R.string.btn_assign), awaitValue { vm.buttonInfoCombined.value }.nextStepText)
        vm.buttonInfoCombined.value!!.nextStepClickListener()
        vm.eventUntil { it == 0 }
        assertEquals(4, stateOf(9001))
        assertEquals(501L, server(9001)["driver_id"].asLong)
    }

    // A forced assignment opened from its notice (extra isForceAssign) is confirmed as seen.
    @Test fun forcedAssignmentOpenedFromItsNoticeIsConfirmed() {
        graph.backend.state.assignOrder(9001, 501)
        open(9001).confirmForceAssign()
        awaitValue { server(9001)["driver_order_flag"].asInt.takeIf { it and 8 != 0 } }
    }

    // Back on the driver's own assign request hands the order back, then the screen closes.
    @Test fun backOnAnAssignRequestHandsTheOrderBack() {
        run { graph.koin.get<LegacyApi>().updateOrderState(0, "wda_Order_DriverAssignRequest", 9001, 2) }
        val vm = open(9001)
        vm.cancelAssignRequest()
        vm.eventUntil { it == 0 }
        assertEquals(2, stateOf(9001))
    }

    // Arrival at the pickup place sends the device position.
    @Test fun arrivalAtPickupSendsTheDevicePosition() {
        val vm = open(9003)
        vm.repository.locationManager.locationState.value = Location("gps").apply { latitude = 37.51; longitude = 127.04 }
        run { RequestOrderArrivePickupCoroutine(vm)() }
        val driver = graph.backend.state.driver(501)
        assertEquals(37.51 to 127.04, driver["lat"].asDouble to driver["lon"].asDouble)
        assertEquals(2, server(9003)["state_flag"].asInt and 2)
    }

    // Cancel follows the state: a picked-up order goes back to assigned; an assigned one back
    // to receipt, only with the login's cancel flag.
    @Test fun cancelFollowsTheStateAndTheLoginsCancelFlag() {
        val picked = open(9004)
        run { RequestStateCancel(picked)() }
        assertEquals(4, stateOf(9004))

        val assigned = open(9003)
        graph.loginInfo.permissionFlags.value = 0
        run { RequestStateCancel(assigned)() }
        assertEquals("배차 취소 권한이 없습니다. 관리자에게 문의하세요.", assigned.toast().message)
        assertEquals(4, stateOf(9003))
        graph.loginInfo.permissionFlags.value = LoginInfo.LoginFlag.ALLOW_DRIVER_ORDER_CANCEL.bit
        run { RequestStateCancel(assigned)() }
        assertEquals(2, stateOf(9003))
    }

    // An order whose flag asks for photos, as the socket brings it, is not completed without one.
    @Test fun orderAskingForPhotosIsNotCompletedWithoutOne() {
        socketLoggedIn()
        val state = graph.backend.state
        val id = state.addOrder(state.orderCopy(9004).apply { addProperty("extra_flag", 1 shl OrderExtraFlag.PHOTO_REQUIRED.ordinal) })
        state.assignOrder(id, 501)
        run { graph.koin.get<LegacyApi>().updateOrderState(0, "wda_Order_HoldRequest", id, 4) }
        waitUntil("the picked-up order pushed") { runBlocking { graph.koin.get<LocalDBManager>().findOrder(id) }?.orderState == 5 }
        val vm = open(id, store = false)
        run { RequestOrderDoneCoroutine(vm)() }
        assertEquals("사진을 1장 이상 첨부해야 합니다.", vm.toast().message)
        assertEquals(5, stateOf(id))
    }

    // Completing sends the done request, then goes back to the main screen once the order
    // has left the running list.
    @Test fun doneOrderGoesBackToTheMainScreen() {
        val vm = open(9004)
        run { RequestOrderDoneCoroutine(vm)() }
        assertEquals(6, stateOf(9004))
        run { graph.koin.get<LocalDBManager>().removeOrder(9004) } // as the socket's ORDER_DELETE does
        val request = vm.eventUntil { it is StartActivityByBundleRequest<*> } as StartActivityByBundleRequest<*>
        assertEquals(MainActivity::class.java, request.clazz)
    }

    // The payment method and amount change on the server.
    @Test fun paymentMethodAndAmountChange() {
        val vm = open(9003)
        run { changePaymentInfo(vm, PaymentMethodType.METHOD_TYPE_CARD, 20000, 3000, null) }
        val order = server(9003)
        assertEquals(listOf(1, 20000, 3000), listOf("customer_pay_type_cd", "customer_cost", "customer_taxfree_cost").map { order[it].asInt })
    }

    // the payment-info change dialog stores the amounts typed, and the detail shows
    // them once the changed order is pushed
    @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h800dp")
    @Test fun paymentInfoChangeStoresTheAmountsTypedAndTheDetailShowsThem() {
        socketLoggedIn()
        val screen = openScreen(9004) // 18,000원 in cash, 2,000원 of it tax-free
        waitUntil("the change button") { screen.findViewById<View>(R.id.btnChangePaymentInfo).isShown }
        screen.findViewById<View>(R.id.btnChangePaymentInfo).performClick()
        waitUntil("the dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_change) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val taxFree = dialog.findViewById<TextView>(R.id.et_taxfree_cost)
        dialog.findViewById<TextView>(R.id.et_payment_pay).text = "20000"
        listOf(true, false, true).forEach { dialog.findViewById<View>(R.id.cb_taxfree_cost).performClick() }
        assertTrue(taxFree.isEnabled && dialog.findViewById<View>(R.id.taxfreeCostChangeWarning).isShown)
        taxFree.text = "3000"
        dialog.findViewById<View>(R.id.rb_dialog_payment_type_card).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) // a frame: laid out again
        dialog.window!!.decorView.jumpDrawablesToCurrentState()
        save("PaymentInfoChangeDialog", dialog.window!!.decorView)
        dialog.findViewById<View>(R.id.btn_change).performClick()
        waitUntil("the change stored") { server(9004)["customer_cost"].asInt == 20000 }
        assertEquals(listOf(1, 3000), listOf("customer_pay_type_cd", "customer_taxfree_cost").map { server(9004)[it].asInt })
        waitUntil("the detail shows the change") { screen.text(R.id.tvPaymentType).let { it.contains("카드") && it.contains("20,000") } }
        save("OrderDetailPaymentChanged", screen.window.decorView)
    }

    // The address search sends the keyword typed in its search field.
    @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h800dp")
    @Test fun addressSearchSendsTheKeywordTypedInTheSearchField() {
        graph.loginInfo.permissionFlags.value = graph.loginInfo.permissionFlags.value or LoginInfo.LoginFlag.ARV_LOCATE_EDIT_ABLE.bit
        val screen = openScreen(9003)
        waitUntil("the change-address button") { screen.findViewById<View>(R.id.ivChangeArvAddress).isShown }
        screen.findViewById<View>(R.id.ivChangeArvAddress).performClick()
        waitUntil("the address dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etSearchKeyword) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.etSearchKeyword).text = "역삼"
        dialog.findViewById<View>(R.id.btnSearchAddress).performClick()
        val list = dialog.findViewById<RecyclerView>(R.id.rvAddressList)
        waitUntil("the addresses found") { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(list.texts().joinToString().contains("역삼"))
        save("AddressSearchDialog", dialog.window!!.decorView)
    }

    // An address searched near the shop becomes the destination.
    @Test fun searchedAddressBecomesTheDestination() {
        val vm = open(9003)
        run { SearchAddress(vm, "역삼")() }
        val item = vm.trackingRequest.value!!.first()
        run { requestAddressChange(vm, item, "101호") }
        val order = server(9003)
        assertEquals(item.address, order["arv_locate_address"].asString)
        assertEquals(item.lat to item.lon, order["arv_locate_crypt_y"].asDouble to order["arv_locate_crypt_x"].asDouble)
    }

    // Cash sent to the shop leaves the driver's points.
    @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h800dp")
    @Test fun cashSentToTheShopLeavesTheDriversPoints() {
        val screen = openScreen(9003)
        waitUntil("the send-money button") { screen.findViewById<View>(R.id.ivSendMoneyToShop).isShown }
        val before = graph.backend.state.driver(501)["point_amount"].asLong
        screen.findViewById<View>(R.id.ivSendMoneyToShop).performClick()
        waitUntil("the send-money dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_confirm) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.et_dialog_send_money_price).text = "5000"
        save("SendMoneyDialog", dialog.window!!.decorView)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil("the points moved") { graph.backend.state.driver(501)["point_amount"].asLong == before - 5000 }
    }

    // The admin contacts of the order's company are listed.
    @Test fun adminContactsOfTheOrdersCompanyAreListed() {
        val vm = open(9003)
        vm.clickCallToAdmin()
        val list = vm.eventUntil { it is CompanyUserContactNumberList } as CompanyUserContactNumberList
        assertEquals(listOf("김관리", "이상황"), list.list.map { it.name })
    }

    // Without the iNavi app its store page opens.
    @Test fun navigationWithoutTheNaviAppOpensItsStorePage() {
        val vm = open(9003)
        vm.openMap("역삼동 1", 37.5, 127.03)
        assertEquals("market://details?id=com.thinkware.inaviair", shadowOf(app).nextStartedActivity.data.toString())
    }

    // One tap on cancel opens one dialog, however often the order changes after it.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun oneTapOnCancelOpensOneDialog() {
        val screen = openScreen(9004)
        waitUntil("the cancel button") { screen.findViewById<View>(R.id.tvStateCancel).isShown }
        screen.findViewById<View>(R.id.tvStateCancel).performClick()
        waitUntil("the cancel dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_confirm) != null }
        save("StateCancelDialog", ShadowDialog.getLatestDialog().window!!.decorView)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        val db = graph.koin.get<LocalDBManager>()
        val order = runBlocking { db.findOrder(9004) }!!
        screen.viewModel.order.observeForever {}
        listOf("a", "b").forEach { memo -> run { db.storeOrderLocally(order.copy(customerMemo = memo, updDatetimeMS = order.updDatetimeMS + memo.hashCode())) } }
        waitUntil("the order changed") { screen.viewModel.order.value?.customerMemo == "b" }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.btn_confirm) != null })
    }

    // the photo entry of a picked-up order shows and opens the photo screen.
    @Test fun photoEntryOfAPickedUpOrderOpensThePhotoScreen() {
        val screen = openScreen(9004)
        waitUntil("the photo entry") { screen.findViewById<View>(R.id.btnPhoto).isShown }
        screen.findViewById<View>(R.id.btnPhoto).performClick()
        val photo = awaitValue { shadowOf(screen).nextStartedActivity }
        assertEquals(PhotoActivity::class.java.name, photo.component!!.className)
        assertEquals(9004L, photo.getLongExtra("order_id", 0))
    }

    private fun openScreen(orderId: Long): OrderDetailActivity {
        startFirebase()
        graph.storeOrder(orderId)
        val intent = Intent(app, OrderDetailActivity::class.java).putExtra("orderId", orderId)
        return Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
    }

    /** The screen's picture under target/screens. */
    private fun save(name: String, view: View) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun OrderDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    // The screen shows each text in its place; the admin and customer-message buttons reach their own handlers.
    @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h800dp")
    @Test fun detailScreenShowsItsTextsAndEachButtonReachesItsHandler() {
        val screen = openScreen(9003)
        waitUntil("the order shown") { screen.text(R.id.tvDptName).isNotEmpty() && screen.text(R.id.tvArvAddress).isNotEmpty() }
        save("OrderDetailActivity", screen.window.decorView)
        val order = server(9003)
        assertTrue(screen.binding.root.isShown)
        assertEquals(order["dpt_locate_name"].asString, screen.text(R.id.tvDptName))
        assertTrue(screen.text(R.id.tvArvAddress).contains(order["arv_locate_address"].asString))
        assertEquals(listOf(true, false), listOf(R.id.tvShopCost, R.id.tvElapsedTime).map { screen.text(it).contains("\uc6d0") })
        assertEquals("접수경과 : 3분", screen.text(R.id.tvDate2Ticks)) // accepted 200 s after the request
        screen.findViewById<View>(R.id.btnCallToAdmin).performClick()
        waitUntil("admin contacts") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_admin_contact_list) != null }
        ShadowDialog.getLatestDialog().dismiss()
        screen.findViewById<View>(R.id.ivMessageToCustomer).performClick()
        waitUntil("boilerplates") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_order_boilerplate) != null }
    }
}
