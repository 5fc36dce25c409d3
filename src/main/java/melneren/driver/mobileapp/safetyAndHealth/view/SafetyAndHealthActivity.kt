/*
 * Runs the safety-and-health check screen on top of SafetyAndHealthViewModel, which is obtained
 * through Koin and shared by the data binding, the spinner, the photo observers and the binder.
 * onCreate wires the license-type spinner both ways: a user selection goes to setLicenseType, and
 * the status flow moves the spinner back. It loads the view model from the intent extras, then
 * reacts to the view model's events. Those events can open one of three image pickers, show a
 * calendar popup or navigate to another activity. Back presses are caught and turned into a
 * confirmation dialog.
 */
package melneren.driver.mobileapp.safetyAndHealth.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import app.binding.BaseActivity
import app.binding.CoroutineErrorHandlers
import app.binding.DialogOptions
import app.binding2.ComplianceBinding
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch
import safety.LicenseType
import safety.OpenGallery
import safety.ShowDatePickerEvent
import safety.StartActivity
import safetyadapter.LicenseTypeAdapter
import lorrora.ActivityObserver
import lorrora.PhotoResultCallback
import lorrora.LorroRaBinder
import app.lorrora.SafetyAndHealthViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SafetyAndHealthActivity : BaseActivity<ComplianceBinding>() {

    override val layoutResId: Int
        get() = R.layout.activity_safety_and_health
    override val eventSource: SafetyAndHealthViewModel
        get() = safetyViewModel

    private val safetyViewModel: SafetyAndHealthViewModel by lazy {
        getViewModel(clazz = SafetyAndHealthViewModel::class)
    }

    /**
     * The binder is lazy so it is built only when the calendar popup is first requested.
     */
    private val binder: LorroRaBinder by lazy { LorroRaBinder(this, safetyViewModel) }

    /**
     * These are registered as field initializers because registerForActivityResult must run before
     * the activity reaches STARTED. Their indices 0, 1 and 2 match the requestCode branches in the
     * OpenGallery handler below.
     */
    private val imagePickLauncher = registerPickerLauncher(0)
    private val secondImagePickLauncher = registerPickerLauncher(1)
    private val thirdImagePickLauncher = registerPickerLauncher(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBinding에 ViewModel, LifecycleOwner 설정
        binding.apply {
            setViewModel(safetyViewModel)
            lifecycleOwner = this@SafetyAndHealthActivity
            val adapter = LicenseTypeAdapter(this@SafetyAndHealthActivity)

            val spinner = binding.checkboxVehicleInspectionAll

            spinner.adapter = adapter
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    (adapter.getItem(position) as LicenseType?)?.let { safetyViewModel.setLicenseType(it) }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            // Each status value is looked up in the adapter and selected, which keeps the spinner
            // in step with the view model's state.
            collectFlow(safetyViewModel.status) {
                spinner.setSelection(adapter.getPosition(it))
            }
        }
        val bundle = intent.extras
        // Without extras, initViewModel is never called, and the view model keeps whatever state
        // it starts with.
        if (bundle != null) {
            // 전달받은 extras로 ViewModel 초기화
            safetyViewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
                safetyViewModel.initViewModel(bundle)
            }
        }

        binding.apply {
            // Each photo LiveData gets an ActivityObserver with its own index: front uses 0, side
            // uses 1 and back uses 2.
            safetyViewModel.frontPhotoLive.observe(
                this@SafetyAndHealthActivity, ActivityObserver(
                    this@SafetyAndHealthActivity, 0
                )
            )
            safetyViewModel.backPhotoLive.observe(this@SafetyAndHealthActivity, ActivityObserver(this@SafetyAndHealthActivity, 2))
            safetyViewModel.sidePhotoLive.observe(this@SafetyAndHealthActivity, ActivityObserver(
                this@SafetyAndHealthActivity,
                1
            ))
        }

        observeEvents(safetyViewModel.eventFlow) {
            when (it) {
                is OpenGallery -> {
                    // A requestCode other than 0, 1 or 2 matches no branch, and nothing is
                    // launched.
                    when (it.requestCode) {
                        0 -> {
                            imagePickLauncher.launch(Intent().apply {
                                type = "image/*"
                                action = Intent.ACTION_GET_CONTENT
                            })
                        }

                        1 -> {
                            secondImagePickLauncher.launch(Intent().apply {
                                type = "image/*"
                                action = Intent.ACTION_GET_CONTENT
                            })
                        }

                        2 -> {
                            thirdImagePickLauncher.launch(Intent().apply {
                                type = "image/*"
                                action = Intent.ACTION_GET_CONTENT
                            })
                        }
                    }
                }

                is ShowDatePickerEvent -> {
                    binder.showCustomCalendarPopup()
                }

                is StartActivity<*> -> {
                    // When this activity has extras, they are merged into the event's extras
                    // before navigating. putAll overwrites keys the event already set. If the
                    // event has no extras, it receives this activity's Bundle object itself.
                    intent.extras?.let { bundle ->
                        it.extras?.run {
                            putAll(bundle)
                        } ?: run {
                            it.extras = bundle
                        }
                    }

                    navigateWithExtras(
                        this, it.clazz, it.extras
                    )
                    // When isFinish is set, this screen closes after starting the next one, so it
                    // is dropped from the back stack.
                    if (it.isFinish) {
                        finish()
                    }
                }
            }
        }
        // OnBackPressedCallback 적용
        onBackPressedDispatcher.addCallback {
            this@SafetyAndHealthActivity.showAlert(
                DialogOptions(

                    message ="안전보검조치점검을 수행하지 않는 경우 앱이 종료됩니다.",
                    positiveAction = { finish() })
            )

        }
    }

    /**
     * This must only be called while the activity is being initialized, as the field launchers
     * above do. A later call would fail because the lifecycle has already passed the point where
     * registration is allowed.
     */
    fun registerPickerLauncher(index: Int): ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PhotoResultCallback(this, index)
    )
}
