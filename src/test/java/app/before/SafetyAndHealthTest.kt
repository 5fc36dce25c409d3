/*
 * Takes the login's safety step into the safety-and-health form and checks what the form sends
 * back to the backend. expiredForm puts driver 501's bike check far in the past and runs
 * requestSafetyInfoCoroutine. It then checks that the login asks to open SafetyAndHealthActivity
 * with the expired warning, and fills a view model from that request's extras. submit runs
 * SendCheckListCoroutine and returns its first event. Photos are content Uris under the
 * test.gallery authority, served by the Gallery provider for names and by the shadow content
 * resolver for bytes. Two tests work on the view model alone and two on the real activity.
 */
package app.before

import app.viewmodels.startFirebase
import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.view.View
import backend.BackendTestClient
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import app.binding.BindingDialog
import app.binding.Toast
import app.binding2.AlertDialogBinding2
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.requestSafetyInfoCoroutine
import app.lorrora.SafetyAndHealthViewModel
import app.lorrora.SendCheckListCoroutine
import app.navigation.StartActivityRequest
import app.viewmodels.AppGraph
import app.viewmodels.next
import herodv.melneren.driver.mobileapp.R
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.guide.view.GuideActivity
import melneren.driver.mobileapp.safetyAndHealth.view.SafetyAndHealthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import safety.LicenseType
import safety.StartActivity

/**
 * Safety and health: an expired bike check sends the login to the form, filled from
 * wda_DriverSafety_ObjLoad; the form goes up as multipart to legacy/savedriversafety.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SafetyAndHealthTest {
    private val graph = AppGraph()
    /**
     * This is the application context whose content resolver serves the test photos.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** The gallery's answer: a content Uri with a display name and its bytes. */
    class Gallery : ContentProvider() {
        // Returning true marks the provider as loaded; it has nothing to set up.
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        // Every Uri reads as a JPEG image.
        override fun getType(uri: Uri) = "image/jpeg"
        // The provider is read-only: inserts give no Uri, and deletes and updates touch zero rows.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * A photo's bytes are the bytes of its own name, registered for that Uri so opening it yields
     * readable content.
     */
    private fun photo(name: String): Uri = Uri.parse("content://test.gallery/$name").also {
        shadowOf(context.contentResolver).registerInputStream(it, name.toByteArray().inputStream())
    }

    @After fun tearDown() {
        graph.close()
        stopFirebase()
    }

    /** The login's safety step for driver 501 with a bike check long past; the form filled from it. */
    private fun expiredForm(): SafetyAndHealthViewModel {
        // The gallery authority is registered before any photo Uri is resolved.
        Robolectric.setupContentProvider(Gallery::class.java, "test.gallery")
        // A check date far in the past makes the bike check count as expired.
        graph.backend.state.driver(501).addProperty("bike_checked_at", "2000-01-01")
        val login = graph.viewModel<LoginViewModel>()
        // runBlocking waits for the safety request, so its event is already in the flow when it is
        // read.
        runBlocking { login.requestSafetyInfoCoroutine() }
        // The first event must be the request to open the form; the cast fails on any other event.
        val start = login.eventFlow.next() as StartActivityRequest
        assertEquals(SafetyAndHealthActivity::class.java, start.clazz)
        assertEquals(context.getString(R.string.driverSafetyBikeCheckedExpiredWarning), start.alertMessage)

        val vm = graph.viewModel<SafetyAndHealthViewModel>()
        // The form's view model is filled from that request's extras, which must be present.
        runBlocking { vm.initViewModel(start.extras!!) }
        assertEquals("홍길동", vm.driverFullName.value)
        // This is compared with the string the backend state's asOfToday gives for a fixed day.
        assertEquals(graph.backend.state.asOfToday(LocalDate.of(2025, 3, 2)).toString(), vm.driverName.value) // the certificate date
        return vm
    }

    private fun submit(vm: SafetyAndHealthViewModel): Any {
        // The send runs in the view model's own scope. Only its first event is needed, so the job
        // is cancelled once that event arrives.
        val job = vm.viewModelScope.launch(block = SendCheckListCoroutine(vm))
        return vm.eventFlow.next().also { job.cancel() }
    }

    @Test fun anExpiredCheckForcesTheFormWhoseUploadRenewsItThenTheGuideOpens() {
        val vm = expiredForm()
        // The second-class motorcycle licence must reach the backend as code 38, as asserted
        // below.
        vm.setLicenseType(LicenseType.SECOND_MOTORCYCLE)
        vm.plateNumber.value = "11-23-456789-02"
        vm.driverName.value = "2026-01-05" // as the date picker sets it
        vm.frontPhoto.value = photo("helmet.jpg")
        vm.backPhoto.value = photo("license.jpg")
        vm.sidePhoto.value = photo("cert.jpg")

        // A complete form is accepted, and the next step opens the guide.
        val next = submit(vm) as StartActivity<*>
        assertEquals(GuideActivity::class.java, next.clazz)
        val driver = graph.backend.state.driver(501)
        assertEquals(38, driver.get("license_type_cd").asInt)
        assertEquals("11-23-456789-02", driver.get("license_num").asString)
        assertEquals("2026-01-05", driver.get("cert_date").asString)
        // The check date becomes today in the Seoul zone, which renews the expired check.
        assertEquals(LocalDate.now(ZoneId.of("Asia/Seoul")).toString(), driver.get("bike_checked_at").asString)
        // The helmet hash differs from the backend's earlier copy, so the new helmet photo was
        // stored.
        assertNotEquals("@helmet-501.png", driver.get("helmet_hash").asString)
    }

    @Test fun aPhotoTheAppCannotReadIsNotSentAndTheFormStays() {
        val vm = expiredForm()
        // the helmet photo stays the server's copy (an https address the content resolver cannot open)
        vm.backPhoto.value = photo("license.jpg")
        vm.sidePhoto.value = photo("cert.jpg")

        // The refusal comes back as a Toast event that names the missing field.
        assertEquals("빠진 항목이 있습니다: helmet", (submit(vm) as Toast).message) // the server's refusal
        // The check date keeps its old value, so nothing was renewed.
        assertEquals("2000-01-01", graph.backend.state.driver(501).get("bike_checked_at").asString)
    }

    // Driver 502 (no photo on the server, his bike check expired) picks the licence and certificate
    // photos but no helmet photo, agrees and sends: the request goes, and the server's refusal shows
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFormWithoutItsHelmetPhotoIsRefusedWithTheServersReason() {
        Robolectric.setupContentProvider(Gallery::class.java, "test.gallery")
        startFirebase()
        // A backend test client logs in by phone number, and the graph takes that login and its
        // key. The safety step below then runs for that driver.
        val kim = BackendTestClient(graph.backend, "01087654321")
        graph.loginInfo.apply { applyLoginInfo(kim.login()); phoneNumber = kim.loginKey }
        val login = graph.viewModel<LoginViewModel>()
        runBlocking { login.requestSafetyInfoCoroutine() }
        val start = login.eventFlow.next() as StartActivityRequest
        // The real activity is opened with the same extras the login's request carries.
        val intent = Intent(context, SafetyAndHealthActivity::class.java).putExtras(start.extras!!)
        val form = Robolectric.buildActivity(SafetyAndHealthActivity::class.java, intent).setup().get()
        // Each button is paired with the photo it should receive. Pressing it starts a pick, and
        // the pick is answered with RESULT_OK and that photo's Uri.
        for ((button, name) in listOf(form.binding.buttonConfirm to "license.jpg", form.binding.buttonSafetyHelmet to "cert.jpg")) {
            button.performClick() // the photo's button: the gallery
            val pick = awaitValue { shadowOf(form).nextStartedActivityForResult }
            shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo(name)))
        }
        // Both checklists are ticked in full, which is what the enabled submit button awaited
        // below depends on.
        form.findViewById<View>(R.id.checkboxVehicleInspectionAll).performClick() // the bike check, expired
        form.findViewById<View>(R.id.checkboxComplianceAll).performClick()
        awaitValue { form.binding.buttonBack.isEnabled.takeIf { it } }
        form.binding.buttonBack.performClick() // 제출
        // The text shown is the backend's refusal.
        assertEquals("빠진 항목이 있습니다: helmet", awaitValue { ShadowToast.getTextOfLatestToast() })
        // A refusal keeps the form open.
        assertFalse(form.isFinishing)
        // This saves a picture of the refused form.
        host.Host.save("safety-form-without-helmet", form)
    }

    @Test fun backWarnsThatTheAppWillCloseAndItsOkClosesTheForm() {
        startFirebase()
        val form = Robolectric.buildActivity(SafetyAndHealthActivity::class.java).setup().get()
        // Back goes through the dispatcher, and the looper is idled so the warning dialog is
        // shown.
        form.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // Both casts fail unless the latest dialog is a BindingDialog holding an
        // AlertDialogBinding2.
        val alert = (ShadowDialog.getLatestDialog() as BindingDialog<*>).binding as AlertDialogBinding2
        assertEquals("안전보검조치점검을 수행하지 않는 경우 앱이 종료됩니다.", alert.viewModel.message)
        assertFalse(form.isFinishing)
        alert.cancelButton.performClick() // the positive button
        // Confirming the warning finishes the form.
        assertTrue(form.isFinishing)
    }
}
