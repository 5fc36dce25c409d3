/*
 * Drives LoginActivity's permission steps under Robolectric and stands in for the system.
 * Permissions are granted through the application shadow, the rationale flag is set on the package
 * manager shadow, and each answer is fed straight to onRequestPermissionsResult. Alerts are read
 * as the latest BindingDialog, whose viewModel carries the title and whose buttons are clicked
 * directly. Each test starts from a different set of granted permissions, so the screen opens on
 * the step that follows them.
 */
package app.before

import app.viewmodels.startFirebase
import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager
import android.provider.Settings
import app.binding.BindingDialog
import app.binding2.AlertDialogBinding2
import app.viewmodels.AppGraph
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.member.login.view.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * LoginActivity's permission steps: the basic permissions together, background location on its own,
 * the app settings when one is refused for good, then the battery-optimisation exemption.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginPermissionsTest {
    private val graph = AppGraph()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The basic permissions in the order the screen requests them, since the first test compares
     * the lists in order.
     */
    private val basic = arrayOf(ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.CALL_PHONE, android.Manifest.permission.SEND_SMS, android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_PHONE_NUMBERS, android.Manifest.permission.READ_PHONE_STATE,
        android.Manifest.permission.READ_MEDIA_IMAGES, POST_NOTIFICATIONS)

    private var screen: org.robolectric.android.controller.ActivityController<LoginActivity>? = null

    @After fun tearDown() {
        screen?.destroy() // its view model's login, once the checks pass, ends with the screen (else its alert lands in the next test)
        graph.close()
        stopFirebase()
    }

    private fun login(): LoginActivity {
        startFirebase()
        return Robolectric.buildActivity(LoginActivity::class.java).setup().also { screen = it }.get()
    }

    /** The binding of the alert on top (its DialogOptions in viewModel). */
    private fun alert(): AlertDialogBinding2 {
        ShadowLooper.idleMainLooper()
        // Idling first lets a dialog posted to the main looper appear before the latest dialog is
        // read.
        return (ShadowDialog.getLatestDialog() as BindingDialog<*>).binding as AlertDialogBinding2
    }

    /** The system's answer to the screen's last permission request. */
    private fun answer(login: LoginActivity, granted: Boolean) {
        // Granting through the shadow as well keeps later permission checks in line with the
        // answer. The result array has the same length as the request, with every entry set to the
        // same outcome.
        val request = shadowOf(login).lastRequestedPermission
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        ShadowLooper.idleMainLooper()
    }

    @Test fun theBasicPermissionsAreAskedForTogetherThenBackgroundLocationAlone() {
        // With the rationale flag true, the background location step asks the system again instead
        // of sending the driver to the settings.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_BACKGROUND_LOCATION, true)
        val login = login()
        var dialog = alert()
        assertEquals(app.getString(R.string.basic_permission_request_dialog_title), dialog.viewModel.title)
        dialog.cancelButton.performClick() // the positive button
        // Comparing lists instead of arrays checks both content and order.
        assertEquals(basic.toList(), shadowOf(login).lastRequestedPermission.requestedPermissions.toList())
        answer(login, granted = true)

        dialog = alert()
        assertEquals(app.getString(R.string.location_permission_request_dialog_title), dialog.viewModel.title)
        dialog.cancelButton.performClick()
        assertEquals(listOf(ACCESS_BACKGROUND_LOCATION), shadowOf(login).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test fun aRefusedBackgroundLocationLeadsToTheAppSettingsAndBackToTheNextStep() {
        // The basic permissions are already granted, so the first alert is the background location
        // request.
        shadowOf(app).grantPermissions(*basic)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_BACKGROUND_LOCATION, true)
        val login = login()
        alert().cancelButton.performClick()
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_BACKGROUND_LOCATION, false) // "don't ask again"
        answer(login, granted = false)

        val dialog = alert()
        assertEquals(app.getString(R.string.allow_permission_manually_dialog_title), dialog.viewModel.title)
        dialog.cancelButton.performClick()
        // The settings screen is started for a result, so its return drives the next step.
        val settings = shadowOf(login).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:${app.packageName}", settings.intent.dataString)

        shadowOf(app).grantPermissions(ACCESS_BACKGROUND_LOCATION) // granted in the settings
        // The permission is granted before the result arrives, so the check on return passes and
        // the battery step follows.
        shadowOf(login).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null)
        assertEquals(app.getString(R.string.battery_white_list_request_title), alert().viewModel.title)
    }

    @Test fun theBatteryExemptionIsAskedForAndARefusalIsTold() {
        // With every permission granted, the screen opens straight on the battery exemption alert.
        shadowOf(app).grantPermissions(*basic, ACCESS_BACKGROUND_LOCATION)
        val login = login()
        val dialog = alert()
        assertEquals(app.getString(R.string.battery_white_list_request_title), dialog.viewModel.title)
        dialog.cancelButton.performClick()
        // The exemption prompt is started without a result, so a refusal only shows on a later
        // start.
        val prompt = shadowOf(login).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, prompt.action)
        assertEquals("package:${app.packageName}", prompt.dataString)

        // refused, on the next start: the reason is shown
        login()
        alert().borderButton.performClick() // the negative button
        assertEquals(app.getString(R.string.battery_white_list_denied), ShadowToast.getTextOfLatestToast())
    }
}
