package app.binding

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import app.binding.BaseViewModel.LoadState
import app.binding2.AlertDialogBinding2
import app.binding2.BottomSheetBinding
import app.orderdetail.viewmodel.OrderDetailViewModel
import app.binding2.DepositItemBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.channels.ReceiveChannel
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.guide.view.GuideActivity
import melneren.driver.mobileapp.member.auth.view.AuthActivity
import melneren.driver.mobileapp.member.contract.view.ContractActivity
import melneren.driver.mobileapp.member.login.view.LoginActivity
import melneren.driver.mobileapp.orderDetail.view.OrderDetailActivity
import melneren.driver.mobileapp.safetyAndHealth.view.SafetyAndHealthActivity
import melneren.driver.mobileapp.term.view.TermActivity
import melneren.driver.mobileapp.term.view.WebViewActivity
import melneren.driver.mobileapp.usage.view.UsageActivity
import ui.ActivityStack
import ui.dpToPxInt

/** [onCreate]에서 [layoutResId]로 [VDB] 바인딩을 생성
 * */
abstract class BaseActivity<VDB: ViewDataBinding>: AppCompatActivity() {

    /**
     * Set in onCreate, before any other step reads binding.root.
     */
    lateinit var binding: VDB

    var navController: NavController? = null
    private var currentToast: Toast? = null
    abstract val layoutResId: Int

    /**
     * The screen's view model. A screen overrides either this or [viewModel]; each defaults to the
     * other.
     */
    open val eventSource: BaseViewModel get() = viewModel

    open val viewModel: BaseViewModel get() = eventSource

    /**
     * 로딩 다이얼로그
     * */
    private var loadingDialog: BindingDialog<*>? = null

    // 접근성 이벤트 전달 비활성화
    final override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean = false

    // 접촉 크기가 1.0인 터치 이벤트는 소비하고 전달하지 않음
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only an event whose size is exactly 1.0 is consumed here. Every other event follows
        // normal dispatch.
        return if (ev?.size == 1.0f) true
        else super.dispatchTouchEvent(ev)
    }

    open val vm: ActivityHolder by lazy {
        ActivityHolder(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set first, because the sheet and its constraints attach to
        // binding.root.
        binding = DataBindingUtil.setContentView(this, layoutResId)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The sheet stands over the content: in a ConstraintLayout root, else in the window's content frame
        // (a LinearLayout root would put it below the content, taking its room).
        val parent = binding.root as? ConstraintLayout ?: findViewById<ViewGroup>(android.R.id.content)

        val shouldSkipForceAssign = this is GuideActivity
                || this is AuthActivity
                || this is SafetyAndHealthActivity
                || this is WebViewActivity
                || this is TermActivity
                || this is UsageActivity
                || this is LoginActivity
                || this is ContractActivity

        if (!shouldSkipForceAssign) {
            val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater

            // attachToRoot is true, so the sheet is added to the root view here and needs no
            // addView.
            val include = DataBindingUtil.inflate<BottomSheetBinding>(
                layoutInflater,
                R.layout.layout_force_assign_notification,
                parent,
                true
            )

            val behavior = BottomSheetBehavior.from(include.rootLayout)

            // The sheet starts hidden. isHideable is set before the state so STATE_HIDDEN takes
            // effect.
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_HIDDEN

            // ConstraintLayout을 조작하기 위해 ConstraintSet 사용
            if (parent is ConstraintLayout) {
                val constraintSet = ConstraintSet()
                parent.let {
                    // ConstraintSet connects views by id, so a root without one is given a
                    // generated id first.
                    if (it.id == View.NO_ID) {
                        it.id = ViewCompat.generateViewId()
                    }

                    // Cloning copies the root's existing constraints, so applyTo keeps them and
                    // only adds the three sheet connections.
                    constraintSet.clone(it)

                    constraintSet.connect(
                        include.root.id,
                        ConstraintSet.START,
                        it.id,
                        ConstraintSet.START
                    )

                    constraintSet.connect(
                        include.root.id,
                        ConstraintSet.END,
                        it.id,
                        ConstraintSet.END
                    )

                    // Start, end and bottom only: the sheet spans the width and sits at the
                    // bottom.
                    constraintSet.connect(
                        include.root.id,
                        ConstraintSet.BOTTOM,
                        it.id,
                        ConstraintSet.BOTTOM
                    )

                    constraintSet.applyTo(it)
                }
            }

            // The order detail screen watches two order flows. Every other screen binds only
            // orderFlow.
            if (this is OrderDetailActivity) {
                val firstOrder = eventSource.getOrderFlow()
                val secondOrder = (eventSource as OrderDetailViewModel).order
                    .asFlow()
                lifecycleScope.launch(CoroutineErrorHandlers.mainHandler) {
                    ForceAssignSheetCollector(
                        firstOrder,
                        secondOrder,
                        behavior,
                        include,
                        this@BaseActivity
                    ).collect()
                }
            } else {
                eventSource.getOrderFlow().collectFlow(
                    BottomSheetBinder(parent, include,
                        behavior, this as BaseActivity<ViewDataBinding>
                    )
                )
            }
        }

        // The entry is removed in both finish and onDestroy, so either path drops it.
        ActivityStack.activities.add(this)

        eventSource.loadState.collectFlow {
            when (it) {
                LoadState.NotLoading -> {
                    loadingDialog?.dismiss()
                }
                LoadState.Loading -> {
                    // A new dialog is created on each Loading and kept in loadingDialog, so a later
                    // NotLoading dismisses the latest one.
                    loadingDialog?.dismiss()
                    loadingDialog = BindingDialog<ViewDataBinding>(vm.activity, R.layout.dialog_loading)
                    loadingDialog?.run {
                        setCancelable(false)
                        setOnShowListener(DialogShowListener(this))
                        show()
                    }
                }
                else -> {}
            }
        }
    }

    override fun finish() {
        ActivityStack.activities.remove(this)

        super.finish()
    }

    override fun onDestroy() {
        ActivityStack.activities.remove(this)
        loadingDialog?.dismiss()

        super.onDestroy()
    }

    /**
     * Providers are resolved with the activity before the options are bound, so their results
     * overwrite the plain texts.
     */
    fun showAlert(alertData: DialogOptions) {
        with(vm.activity) {
            val dialog = BindingDialog<ViewDataBinding>(this, R.layout.dialog_common_alert)

            when {
                alertData.titleProvider != null -> {
                    alertData.title = alertData.titleProvider.invoke(this)
                }
                else -> Unit
            }

            when {
                alertData.messageProvider != null -> {
                    alertData.message = alertData.messageProvider.invoke(this)
                }

                else -> Unit
            }

            when {
                alertData.positiveTextProvider != null -> {
                    alertData.positiveText =
                        alertData.positiveTextProvider.invoke(this)
                }

                else -> Unit
            }

            when {
                alertData.negativeTextProvider != null -> {
                    alertData.negativeText =
                        alertData.negativeTextProvider.invoke(this)
                }
                else -> Unit
            }

            // A false value keeps back and outside taps from closing the dialog.
            dialog.setCancelable(alertData.cancelable)

            with(dialog.binding as AlertDialogBinding2) {
                setViewModel(alertData)

                cancelButton.setOnClickListener(SwitchClickListener(0, dialog, alertData))
                borderButton.setOnClickListener(ActionClickListener(0, dialog, alertData))
            }

            dialog.show()
        }
    }

    /** 요청에 담긴 [Intent]로 Activity를 시작하고, extras가 있으면 함께 전달.
     * */
    open fun startRequestedActivity(eventBase: StartActivityRequest) {
        with(eventBase) {
            val destination = intent

            // Extras are merged into the request's own Intent object.
            if (extras != null) destination.putExtras(extras)

            /** requestCode에 기본값 -1를 전달하여 해당 코드 필요 여부 선택 가능 */
            if (requestCode != -1) startActivityForResult(destination, requestCode)
            else startActivity(destination)

            /** flag 지정으로 자체 finish 처리 */
            if (flags and StartActivityRequest.FINISH > 0) finish()
        }
    }

    /** Starts cls with the bundle's extras, as the companion's form does. */
    fun <R> navigateWithExtras(cls: Class<R>, bundle: Bundle?) = navigateWithExtras(this, cls, bundle)

    inline fun <reified A> navigateWithExtras(bundle: Bundle?) = navigateWithExtras(A::class.java, bundle)

    /** Runs block when this event is a [T]; an event observer picks its events out this way. */
    inline fun <reified T> Any.nestedConsume(block: (T) -> Unit) {
        if (this is T) block(this)
    }

    /**
     * Starts c1 with no extras and no request code.
     */
    fun <T> navigateTo(c1: Class<T>) {
            startActivity(Intent(this, c1))
    }

    /**
     * GPS 켜짐 상시 체크
     * - 특정 화면의 경우 제외 [LoginActivity], [GuideActivity], [UsageActivity]
     * */
    override fun onResume() {
        // This runs on every resume. Coming back from location settings with GPS still off shows
        // the alert again.
        super.onResume()
        val shouldSkip = this is LoginActivity
                || this is GuideActivity
                || this is UsageActivity

        if (!shouldSkip) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // 기기 GPS 비활성화중
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {
                val msg = getString(R.string.request_gps_on)
                val confirm = getString(R.string.btn_go_to_setting)
                val exit = getString(R.string.btn_exit_app)
                // The alert is not cancelable, so the user must choose settings or exit.
                showAlert(
                    DialogOptions(
                        message = msg,
                        positiveText = confirm,
                        negativeText = exit,
                        cancelable = false,
                        positiveAction = {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(intent)
                        },
                        negativeAction = { ActivityStack.exitApp() }
                    )
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * 기본 Activity의 이동 로직.
         * @param activity: 호출 Activity 인스턴스
         * @param cls: 이동할 Activity 클래스
         * @param bundle: bundle 전달이 필요한 경우 사용
         * */
        @JvmStatic
        fun <R> navigateWithExtras(activity: BaseActivity<*>, cls: Class<R>,
                                   bundle: Bundle?) {
            // Every activity gets a plain explicit Intent to cls.
            val destination = when (activity) {
                else -> {
                    Intent(activity, cls)
                }
            }
            // A null bundle starts the activity with no extras.
            bundle?.let { destination.putExtras(it) }
            activity.startActivity(destination)
        }

        /**
         * 하단 Toast 관련 속성을 설정해야 하는 경우 [ToastType]을 적용한다.
         * @param activity: 호출 Activity 인스턴스
         * @param id: message 문자열의 resource ID
         * @param toastType: Toast의 세부 설정을 담당하는 데이타 클래스
         * */
        @JvmStatic
        fun showToastResource(
            activity: BaseActivity<*>,
            @StringRes id: Int,
            toastType: ToastType? = null
        ) {
            // The string is resolved from activity resources before showing, with a short
            // duration.
            val message = activity.getString(id)
            activity.showToast(message, Toast.LENGTH_SHORT, toastType)
        }

        /**
         * 하단 Toast 관련 속성을 설정해야 하는 경우 [ToastType]을 적용한다.
         * @param activity: 호출 Activity 인스턴스
         * @param message: 메시지 문자열
         * @param toastType: Toast의 세부 설정을 담당하는 데이타 클래스
         * */
        @JvmStatic
        fun showToastMessage(
            activity: BaseActivity<*>,
            message: String,
            toastType: ToastType? = null
        ) {
            activity.showToast(message, Toast.LENGTH_SHORT, toastType)
        }
    }


    /**
     * 각각의 Activity에서 [repeatOnLifecycle] 함수를 할당하여 Flow를 소비 가능한 단일 인터페이스.
     * @param observer 수집된 값을 전달받는 함수
     * */
    fun <T> Flow<T>.collectFlow(
        observer: (T) -> Unit
    ) = lifecycleScope.launch(CoroutineErrorHandlers.mainHandler) {
        // Collection runs only while the activity is at least STARTED. It is cancelled below that
        // state and restarts from a new collect.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@collectFlow.collect {
                observer(it)
            }
        }
    }


    /**
     * 이벤트 수집을 위해 사용.
     * @param observer 수집된 이벤트를 전달받는 함수
     * */
    fun observeEvents(
        events: ReceiveChannel<Event<Any>>,
        observer: (Any) -> Unit
    ) = lifecycleScope.launch(CoroutineErrorHandlers.mainHandler) {
        // Same lifecycle rule as collectFlow, applied to the event channel. Toasts, alerts,
        // navigation and activity starts are handled here; any other content goes to observer.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            ActivityEventCollector(events, this@BaseActivity, observer)
        }
    }

    @JvmName("observeEventsOf")
    fun <T> observeEvents(source: Flow<T>, observer: (T) -> Unit) = source.collectFlow(observer)

    @JvmName("collectFlowOf")
    fun <T> collectFlow(source: Flow<T>, observer: (T) -> Unit) = source.collectFlow(observer)

    fun <T> Flow<T>.observeEvents(observer: (T) -> Unit) = collectFlow(observer)

    fun showToastMessage(message: String) = showToastMessage(this, message)

    fun showToastResource(@StringRes id: Int) = showToastResource(this, id)

    /**
     * Toast의 사용자 설정을 고려한 표시 로직
     * */
    fun showToast(message: String, duration: Int, toastType: ToastType?) {
        // 공백뿐인 메시지는 표시하지 않음
        if (message.isBlank()) return
        // The previous toast is cancelled so a new message replaces it instead of queuing behind
        // it.
        currentToast?.cancel()
        // A null toastType uses the standard toast. Otherwise a custom view is bound with the
        // message and the style data.
        val toast: Toast = when (toastType) {
            null -> Toast.makeText(applicationContext, message, duration)
            else -> {
                val context = applicationContext
                val layoutInflater = LayoutInflater.from(context)
                val binding = DataBindingUtil.inflate<DepositItemBinding>(
                    layoutInflater,
                    R.layout.layout_custom_toast,
                    null,
                    false
                )
                binding.run {
                    label = message
                    item = toastType
                }

                // 하단 가운데 정렬
                val gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

                Toast(context).apply {
                    // The y offset of 16 dp lifts the toast above the bottom edge.
                    setGravity(gravity, 0, 16.dpToPxInt())
                    this.duration = duration
                    this.view = binding.root
                }
            }
        }

        // Kept so the next call can cancel this toast.
        currentToast = toast
        toast.show()
    }
}
