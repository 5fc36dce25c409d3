/*
 * Runs the login screen's permission gate and reacts to events from LoginViewModel. On creation,
 * and again each time a permission, settings or contract screen returns, checkPermissions walks
 * three stages in order: runtime permissions, background location, then battery optimization
 * exemption. It stops at the first unmet stage and shows a blocking dialog, and only when every
 * stage passes is fetchPushToken called. Each activity-result launcher re-enters that walk at the
 * stage it resolves. Events from eventFlow open other screens through launchers whose results call
 * back into the view model, show dialogs through the HostActivity helper, or forward a
 * StartActivityRequest after this activity's launch extras are merged into it.
 */
package melneren.driver.mobileapp.member.login.view

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_PHONE_NUMBERS
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.SEND_SMS
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.binding.BaseActivity
import app.binding.DialogOptions
import app.binding2.ViewBaseBinding
import app.dialog.listeners.HostActivity
import app.login.actions.FinishActivityAction
import app.login.actions.FinishLoginAction
import app.login.actions.RequestBackgroundLocationAction
import app.login.actions.RequestPermissionsAction
import app.login.actions.ShowBatteryDeniedAction
import app.login.actions.StartIntentAction
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.loginStep1
import app.login.viewmodel.startLogin
import kotlinx.coroutines.launch
import app.navigation.StartActivityRequest
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.member.auth.view.AuthActivity
import melneren.driver.mobileapp.member.contract.view.ContractActivity

class LoginActivity : BaseActivity<ViewBaseBinding>() {
    private val layoutId = R.layout.activity_login
    private val viewModel4 =
        lazy { getViewModel(clazz = LoginViewModel::class) }
    private val dialogHelper = lazy { HostActivity(this, eventSource) }


    /**
     * The base class's vm slot holds the dialog helper, while eventSource returns the
     * LoginViewModel. The helper is built from that event source, so both are created lazily on
     * first use.
     */
    override val vm: HostActivity
        get() = dialogHelper.value

    override val layoutResId = layoutId

    override val eventSource: LoginViewModel get() = viewModel4.value
    /**
     * Offers this app's details settings page. The launcher passed in decides where
     * checkPermissions resumes when the user comes back: locationSettingsLauncher resumes at stage
     * 1 and manualSettingsLauncher at stage 2. Declining finishes the activity without
     * re-checking.
     */
    fun showManualSettingsDialog(launcher: ActivityResultLauncher<Intent>) {
        val title = getString(R.string.allow_permission_manually_dialog_title)
        val body = getString(R.string.allow_permission_manually_dialog_body)
        showAlert(DialogOptions(
            title = title, message = body, cancelable = false, negativeText = "앱 종료",
            positiveAction = AppSettingsLauncher(launcher, this),
            negativeAction = { finish() }
        ))
    }

    /**
     * The list depends on the API level. On API 33 and up it holds 9 entries: the five base
     * permissions, READ_PHONE_NUMBERS, READ_PHONE_STATE, READ_MEDIA_IMAGES and POST_NOTIFICATIONS.
     * On API 28 it holds 8: the base five, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE and
     * READ_EXTERNAL_STORAGE. On API 29 it holds 7.
     */
    private val requiredPermissions = mutableListOf(
        ACCESS_FINE_LOCATION,
        ACCESS_COARSE_LOCATION,
        CALL_PHONE,
        SEND_SMS,
        CAMERA,
    ).apply {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            add(WRITE_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            add(READ_PHONE_NUMBERS)
        }
        add(READ_PHONE_STATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(READ_MEDIA_IMAGES)
            add(POST_NOTIFICATIONS)
        } else {
            add(READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Launchers are registered as property initializers, so registration happens during
     * construction, before the activity starts, as the Activity Result API requires. This one
     * re-runs the whole walk from stage 1 once the multi-permission dialog closes, whatever was
     * granted.
     */
    internal val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        if (checkPermissions(1)) {
            eventSource.fetchPushToken()
        }
    }

    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (checkPermissions(1)) {
            eventSource.fetchPushToken()
        }
    }

    /**
     * Re-enters at stage 2, which skips the runtime permissions stage after a single-permission
     * request returns.
     */
    internal val singlePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (checkPermissions(2)) {
            eventSource.fetchPushToken()
        }
    }

    private val manualSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (checkPermissions(2)) {
            eventSource.fetchPushToken()
        }
    }


    /**
     * The result code is ignored, so any return from the launched screen, including a cancel,
     * restarts login.
     */
    internal val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            eventSource.startLogin()
        }

    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // loginStep1 runs in the view model's scope rather than inside this callback, and like
            // loginLauncher it runs whatever the result code is.
            eventSource.safeViewModelScope.launch { eventSource.loginStep1() }
        }

    private val contractLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Re-runs the whole walk from stage 1 once the contract screen returns.
        if (checkPermissions(1)) {
            eventSource.fetchPushToken()
        }
    }

    @SuppressLint("BatteryLife")
    fun isBatteryOptimizationIgnored(): Boolean {
        // Below API 23 there is no battery optimization to be exempt from, so the method reports
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(packageName))
                return false
        }
        return true
    }

    fun checkPermissions(step: Int): Boolean {
        // 권한체크
        // step 1: 기본 권한부터, 2: 백그라운드 위치부터, 3: 배터리 최적화 예외만 확인

        if (step <= 1) {
            // Only permissions not yet granted are collected, so the request dialog asks for just
            // the missing subset.
            val permissions = mutableListOf<String>()
            for (p in requiredPermissions) {
                if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED)
                    permissions.add(p)
            }

            val permits = permissions.toTypedArray()
            if (permits.isNotEmpty()) {
                // A rationale flag on any single missing permission is enough to send the user to
                // the settings page instead of the request dialog.
                val showRationale = permits.any {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, it)
                }
                if (!showRationale) {
                    val title = getString(R.string.basic_permission_request_dialog_title)
                    val body = getString(R.string.basic_permission_request_dialog_body)
                    showAlert(DialogOptions(
                        title = title,
                        message = body,
                        cancelable = false,
                        negativeText = "앱 종료",
                        positiveAction = RequestPermissionsAction(this, permits),
                        negativeAction = FinishLoginAction(this),
                    ))
                } else {
                    showManualSettingsDialog(locationSettingsLauncher)
                }
                // Returning false stops later stages from stacking another dialog, and the
                // launcher that handles the user's choice re-enters the walk.
                return false
            }
        }


        // Background location is a separate permission only from API 29. On older versions this
        // stage is skipped, so checkPermissions(2) on API 28 goes straight to the battery check.
        if (step <= 2 &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {
            val hasBackgroundLocation =
                ContextCompat.checkSelfPermission(this, ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED

            if (!hasBackgroundLocation) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_BACKGROUND_LOCATION)) {
                    val title = getString(R.string.location_permission_request_dialog_title)
                    val body = getString(R.string.location_permission_request_dialog_body)
                    val exit = getString(R.string.exit_app)
                    showAlert(DialogOptions(
                        title = title,
                        message = body,
                        cancelable = false,
                        negativeText = exit,
                        positiveAction = RequestBackgroundLocationAction(this),
                        negativeAction = FinishActivityAction(this),
                    ))
                } else {
                    showManualSettingsDialog(manualSettingsLauncher)
                }
                return false
            }
        }

        if (step <= 3) {
            if (!isBatteryOptimizationIgnored()) {
                // The system exemption request names this package through a package: URI.
                val intent = Intent().apply {
                    action = ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    data = Uri.parse("package:$packageName")
                }
                val title = getString(R.string.battery_white_list_request_title)
                val body = getString(R.string.battery_white_list_request_body)
                val cancel = getString(R.string.btn_cancel)
                showAlert(DialogOptions(
                    title = title,
                    message = body,
                    cancelable = false,
                    negativeText = cancel,
                    positiveAction = StartIntentAction(this, intent),
                    negativeAction = ShowBatteryDeniedAction(this),
                ))
                // Returning false holds back fetchPushToken until a later walk passes all stages.
                return false
            }
        }

        // 모든 권한 확인 성공
        return true
    }


    /**
     * Built as a callable object so DialogOptions can take it as the positive action. It keeps the
     * launcher chosen by showManualSettingsDialog.
     */
    private class AppSettingsLauncher(
        private val launcher: ActivityResultLauncher<Intent>,
        private val activity: LoginActivity
    ) : () -> Unit {
        override operator fun invoke() {
            launcher.launch(Intent().apply {
                action = ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.parse("package:${activity.packageName}")
            })
        }
    }

    /** Shows the outcome of a permission step that the driver refused. */
    fun changeStep(message: String, step: Int, extra: Any?) {
        showToast(message, android.widget.Toast.LENGTH_LONG, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Integer codes are matched by value and StartActivityRequest by type. Any other value
        // falls through and does nothing.
        observeEvents(eventSource.eventFlow) { event->
            when {
                event == 0 -> finish()
                event == 2001 ->
                    authLauncher.launch(Intent(this,AuthActivity::class.java))
                event == 2002 -> dialogHelper.value.showUpdateDialog()
                event == 2003 -> dialogHelper.value.showCompanyList()
                event == 2005 ->
                    contractLauncher.launch(Intent(this,ContractActivity::class.java))
                event == 2006 -> dialogHelper.value.showTermList()
                event is StartActivityRequest -> {
                    // Extras from the intent that opened this activity are carried forward. putAll
                    // copies them into the request's bundle and replaces any keys the request
                    // already set, while a request with no bundle takes this one as it is.
                    val extras = intent.extras
                    if (extras != null) {
                        val dataExtras = event.extras
                        if (dataExtras != null) {
                            dataExtras.putAll(extras)
                        } else
                            event.extras = extras
                    }

                    // A non-empty alertMessage holds navigation back until the user confirms
                    // through LoginNavigationAction. An empty message navigates and finishes at
                    // once.
                    event.alertMessage
                        .takeIf(String::isNotEmpty)
                        ?.let { message ->
                            showAlert(
                                DialogOptions(
                                    message = message,
                                    positiveAction = LoginNavigationAction(this@LoginActivity,event)
                                )
                            )
                        }
                        ?: navigateWithExtras(event.clazz,event.extras).also{finish()}
                }

            }
        }


        // Starts the walk at stage 1. If anything is missing, fetchPushToken waits for a launcher
        // callback.
        if (checkPermissions(1))
            eventSource.fetchPushToken()
    }

}
