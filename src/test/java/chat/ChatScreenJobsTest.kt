/*
 * Drives the chat screens under Robolectric against an AppGraph built anew for each test, with
 * Firebase started before it and both torn down after. Tests push office messages through the
 * backend state the graph holds. They read results from a screen's view model, its RecyclerView
 * rows, the latest shadowed dialog, posted notifications and started intents. Socket, sync and DAO
 * work answer asynchronously, so every check polls with waitUntil or awaitValue. Socket tests take
 * the socket from Koin, disconnect it, wait for it to report a login again and close it at the
 * end.
 */
package chat

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.before.awaitValue
import app.messagebox.MessageBoxAdapter
import app.viewmodels.tap
import app.viewmodels.texts
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.orderDetail.view.OrderDetailActivity
import melneren.driver.mobileapp.setting.chat.messageBox.view.MessageBoxActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingDialog
import app.binding2.BoilerplateBinding
import app.binding2.RegistrationDialogBinding
import app.localdb.coroutine.LocalDBManager
import app.socket.SocketConnection
import app.viewmodels.AppGraph
import app.viewmodels.startFirebase
import app.viewmodels.waitUntil
import app.chat.data.getMessages
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.setting.chat.boilerplate.view.BoilerplateSettingActivity
import melneren.driver.mobileapp.setting.chat.chatScreen.view.ChatScreenActivity
import melneren.driver.mobileapp.setting.chat.model.TargetData
import messagebox.MessageBoxViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The chat (ChatScreenActivity), the socket's messages, the start-up sync, pushed notices and the boilerplate dialog. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class ChatScreenJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph: AppGraph
    /**
     * A getter, so each read returns the notifications posted up to that moment rather than a list
     * taken once.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    init {
        // Crashlytics ends the process on a background failure unless a handler is set
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        // Firebase must be started before AppGraph is built, which is why graph is assigned in
        // this block and not at its declaration.
        startFirebase()
        graph = AppGraph()
    }

    @After fun tearDown() {
        // Clears the Firebase instances so that the next test's startFirebase begins without one
        // already registered.
        FirebaseApp.clearInstancesForTest()
        graph.close()
    }

    /**
     * Target 501 is the one sendCompanyMessage addresses in the socket tests, so those messages
     * belong to this chat.
     */
    private val company = TargetData(501, 10, ChatTargetType.TYPE_COMPANY.code, "company")

    /**
     * setup() takes the activity through create, start and resume; only the activity is returned,
     * so callers that need to pause it build the controller themselves.
     */
    private fun openChat(target: TargetData = company): ChatScreenActivity = Robolectric.buildActivity(ChatScreenActivity::class.java,
        Intent(app, ChatScreenActivity::class.java).putExtra("target", target)).setup().get()

    /**
     * False while the message LiveData has no value yet, so it can be polled from the start.
     */
    private fun ChatScreenActivity.shows(text: String) = viewModel.messages.value?.any { it.message == text } == true

    @Test fun socketMessageShowsInTheOpenChatAndIsNotifiedOnceTheChatIsLeft() {
        val socket = graph.koin.get<SocketConnection>(named("socket"))
        // After the disconnect the wait passes only once the socket reports a login again, so
        // pushed messages reach a logged-in connection.
        socket.disconnect()
        waitUntil("socket login") { socket.loggedIn }
        // The controller is kept here, unlike in openChat, because the test pauses the screen
        // later.
        val screen = Robolectric.buildActivity(ChatScreenActivity::class.java,
            Intent(app, ChatScreenActivity::class.java).putExtra("target", company)).setup()
        val chat = screen.get()

        graph.backend.state.sendCompanyMessage(501, "9001 주문 확인 바랍니다")
        waitUntil("shown in the chat") { chat.shows("9001 주문 확인 바랍니다") }
        // While the chat is resumed, the message is shown in it and no notification carries its
        // text.
        assertTrue(notifications.none { it.extras.getString("android.text") == "9001 주문 확인 바랍니다" })

        screen.pause() // another screen in front
        graph.backend.state.sendCompanyMessage(501, "픽업 바랍니다")
        waitUntil("notified") { notifications.any { it.extras.getString("android.text") == "픽업 바랍니다" } }
        // Closed before tearDown closes the graph.
        socket.close()
    }

    @Test fun startUpSyncStoresTheConversations() {
        graph.viewModel<MainViewModel>().initMessageData()
        // observeForever keeps the LiveData active so its value gets filled; the observer does
        // nothing.
        val box = graph.viewModel<MessageBoxViewModel>().messageBoxApi.getMessages().apply { observeForever {} }
        // Pairs read type to id: one conversation of type 1 with id 10 and one of type 2 with id
        // 301.
        waitUntil("conversations") { box.value?.map { it.targetType to it.targetID }?.toSet() == setOf(1 to 10L, 2 to 301L) }
        val dao = graph.koin.get<LocalDBManager>().messageDao
        // first() takes the list the flow emits first, which holds the stored messages of type 1,
        // id 10.
        assertEquals(listOf("오늘 비 예보 있습니다. 안전운행 하세요."), runBlocking { dao.observeMessages(1, 10).first() }.map { it.message })
    }

    @Test fun boilerplateChosenInTheChatIsSent() {
        graph.viewModel<MainViewModel>().initBoilerplateData()
        val dao = graph.koin.get<LocalDBManager>().messageDao
        // The DAO is queried on the IO dispatcher and blocks until it answers; the chat is opened
        // only after rows exist.
        waitUntil("boilerplates") { runBlocking(kotlinx.coroutines.Dispatchers.IO) { dao.getBoilerplateList() }.isNotEmpty() }
        val chat = openChat()
        // Reading boilerplateList throws until the chat has loaded it, so a read that succeeds is
        // the ready signal.
        waitUntil("chat's boilerplates") { runCatching { chat.viewModel.boilerplateList }.isSuccess }

        chat.binding.ivBtnImage.performClick()
        waitUntil("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The unchecked cast gives access to the dialog's generated binding and its list.
        @Suppress("UNCHECKED_CAST") val dialog = ShadowDialog.getLatestDialog() as BindingDialog<BoilerplateBinding>
        val list: RecyclerView = dialog.binding.boilerplateList
        // A view holder exists only once the row is laid out, so it is awaited before the tap.
        waitUntil("rows") { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        dialog.findViewById<View>(R.id.btn_send_boilerplate)!!.performClick()

        // Row 0 of the dialog is expected to match the chat's boilerplateList at index 0, so its
        // text is what must appear as sent.
        val chosen = chat.viewModel.boilerplateList[0].message
        waitUntil("sent") { chat.shows(chosen) }
        assertTrue(!dialog.isShowing)
    }

    @Test fun messageBoxListsOldConversationsByNameAndOneStartedFromTheTargetList() {
        graph.viewModel<MainViewModel>().initMessageData()
        val box = Robolectric.buildActivity(MessageBoxActivity::class.java).setup().get()
        val list = box.findViewById<RecyclerView>(R.id.rv_message_box_list)
        // their names, and the day of each
        waitUntil("conversations") { list.texts().containsAll(listOf("멜네렌 강남지사", "강남치킨")) }
        // The expected day is the settings' current date minus one, written year.month.day with
        // two-digit month and day, so 2024-03-05 gives "2024.03.05".
        val day = box.viewModel.settings.value.currentDate().minusDays(1)
        assertTrue(list.texts().contains("%d.%02d.%02d".format(day.year, day.monthValue, day.dayOfMonth)))
        // The search keeps only names containing the typed text; clearing it afterwards shows all
        // rows again.
        box.findViewById<EditText>(R.id.et_message_box_search).setText("치킨")
        waitUntil("found") { list.texts().contains("강남치킨") && !list.texts().contains("멜네렌 강남지사") }
        box.findViewById<EditText>(R.id.et_message_box_search).setText("")

        box.findViewById<View>(R.id.btn_message_box_new).performClick()
        waitUntil("targets") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val targets = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_target_list)
        waitUntil("target rows") { targets.childCount > 0 }
        (0 until targets.childCount).map { targets.getChildAt(it) }.first { it.texts() == listOf("김철수") }.performClick()
        waitUntil("chat opened") { shadowOf(box).nextStartedActivity?.component?.className == ChatScreenActivity::class.java.name }
        waitUntil("listed in the box") { (list.adapter as MessageBoxAdapter).items.any { it.targetName == "김철수" } }
    }

    @Test fun boilerplateChosenForTheCustomerGoesToTheSmsApp() {
        graph.viewModel<MainViewModel>().initBoilerplateData()
        val dao = graph.koin.get<LocalDBManager>().messageDao
        waitUntil("boilerplates") { runBlocking(kotlinx.coroutines.Dispatchers.IO) { dao.getBoilerplateList() }.isNotEmpty() }
        // The order is stored first so that the detail screen finds 9003 when it loads.
        graph.storeOrder(9003)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent(app, OrderDetailActivity::class.java).putExtra("orderId", 9003L)).setup().get()
        waitUntil("order") { detail.viewModel.orderListState.value?.isNotEmpty() == true }

        detail.viewModel.clickMessageToCustomer() // the screen's customer-message button
        waitUntil("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_order_boilerplate)
        // Row 1 is awaited and tapped, so the SMS body must match boilerplateList at index 1.
        waitUntil("rows") { list.findViewHolderForAdapterPosition(1) != null }
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        dialog.findViewById<View>(R.id.btn_close_order_boilerplate)!!.performClick() // the dialog's send button

        // awaitValue polls until the next started activity is non-null and returns it.
        val sms = awaitValue { shadowOf(detail).nextStartedActivity }
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals(detail.viewModel.boilerplateList[1].message, sms.getStringExtra("sms_body"))
        assertTrue(!dialog.isShowing)
    }

    @Test fun theDriversOwnMessagesSitOnTheSendSideAndTheOfficesOnTheReceiveSide() {
        val socket = graph.koin.get<SocketConnection>(named("socket"))
        socket.disconnect()
        waitUntil("socket login") { socket.loggedIn }
        graph.viewModel<MainViewModel>().initMessageData() // the office's message of the seed
        val chat = openChat()
        // The header shows the name carried by the TargetData extra.
        assertEquals("company", chat.findViewById<android.widget.TextView>(R.id.layout_base_header_title).text.toString())
        waitUntil("the office's message") { chat.shows("오늘 비 예보 있습니다. 안전운행 하세요.") }
        // The text is set on chatLayout and clicking etMessageContent sends it.
        chat.binding.chatLayout.setText("지금 출발합니다")
        chat.binding.etMessageContent.performClick()
        waitUntil("sent") { chat.shows("지금 출발합니다") }
        graph.backend.state.sendCompanyMessage(501, "확인했습니다")
        waitUntil("the office's reply") { chat.shows("확인했습니다") }

        val list = chat.findViewById<RecyclerView>(R.id.chatScreenMessageList)
        // Finds the message's row in the adapter and scrolls there so it gets a view holder. The
        // row's binding type then names the side: ChatMessageBinding is send,
        // ReceiveMessageBinding is receive, any other is none.
        fun side(text: String): String {
            val at = (list.adapter as app.message.list.MessageListAdapter).messages.indexOfFirst { it.message == text }
            list.scrollToPosition(at)
            waitUntil("row laid out") { list.findViewHolderForAdapterPosition(at) != null }
            return when (androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.findViewHolderForAdapterPosition(at)!!.itemView)) {
                is app.binding2.ChatMessageBinding -> "send"
                is app.binding2.ReceiveMessageBinding -> "receive"
                else -> "none"
            }
        }
        // Order of the three messages: the seeded office message, the driver's reply, then the
        // office's answer.
        assertEquals(listOf("receive", "send", "receive"),
            listOf("오늘 비 예보 있습니다. 안전운행 하세요.", "지금 출발합니다", "확인했습니다").map(::side))
        host.Host.save("chat", chat)
        socket.close()
    }

    /** A registered boilerplate's delete control shows its word and deletes it; the dialog words its type as the list does. */
    @Test fun aRegisteredBoilerplateIsWordedAsTheListAndItsDeleteControlDeletesIt() {
        val screen = Robolectric.buildActivity(BoilerplateSettingActivity::class.java).setup().get()
        val before = runBlocking { screen.viewModel.boilerplates.first() }.size
        // Clicking the list opens the registration dialog, which is read as the latest dialog.
        screen.binding.boilerplateSettingList.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val company = dialog.findViewById<android.widget.RadioButton>(R.id.rb_boilerplate_receiver_type_company)
        // The radio button's text must equal the label of the company target type.
        assertEquals(chat.ChatTargetType.TYPE_COMPANY.label, company.text.toString())
        company.isChecked = true
        dialog.findViewById<EditText>(R.id.et_dialog_boilerplate_registration_text).setText("곧 도착합니다")
        dialog.findViewById<View>(R.id.btn_register).performClick()

        val list = screen.findViewById<RecyclerView>(R.id.rv_boilerplate_setting_list)
        // awaitValue polls until a laid-out row holds the new text and returns that row.
        val row = awaitValue { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "곧 도착합니다" in it.texts() } }
        assertTrue(row.texts().contains("대리점 상용구"))
        val delete = row.findViewById<android.widget.TextView>(R.id.tv_boilerplate_delete)
        // A width above zero shows the delete control is laid out, not just present.
        assertEquals("삭제" to true, delete.text.toString() to (delete.width > 0))
        host.Host.save("boilerplates", screen)
        delete.performClick()
        // The list returns to its size before the registration once the deletion is stored.
        waitUntil("deleted") { runBlocking { screen.viewModel.boilerplates.first() }.size == before }
    }

    @Test fun emptyBoilerplateIsRefusedAndTheDialogStaysOpen() {
        val screen = Robolectric.buildActivity(BoilerplateSettingActivity::class.java).setup().get()
        val before = runBlocking { screen.viewModel.boilerplates.first() }.size
        screen.binding.boilerplateSettingList.performClick()
        @Suppress("UNCHECKED_CAST") val dialog = ShadowDialog.getLatestDialog() as BindingDialog<RegistrationDialogBinding>
        // With no text entered, clicking btnClose leaves the dialog open, shows exactly one toast
        // and adds no boilerplate.
        dialog.binding.btnClose.performClick()

        assertTrue(dialog.isShowing)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(before, runBlocking { screen.viewModel.boilerplates.first() }.size)
    }
}
