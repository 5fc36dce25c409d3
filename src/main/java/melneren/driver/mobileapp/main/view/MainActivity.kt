/*
 * Hosts the main screen for a logged-in driver and wires the view model to the views. onCreate
 * sends the user to the splash screen when there is no token. On a first creation it restarts the
 * background service, then starts detection and builds the drawer header, the menu badges, the
 * filter controls, the order pager and the swipe refresh. After that it pairs many view-model
 * flows with small handler objects through observeEvents. A shared eventFlow carries both integer
 * codes and typed events, which open or close the drawer, show dialogs, launch payment or scroll a
 * list. onDestroy releases the view model and stops the service except during a configuration
 * change, and onNewIntent chooses the selected tab.
 */
package melneren.driver.mobileapp.main.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.drawerlayout.widget.DrawerLayout
import melneren.driver.mobileapp.main.view.NoticeIntentCheck
import com.google.android.material.tabs.TabLayoutMediator
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.BaseActivity
import app.binding.DialogOptions
import app.binding.NoOpCallback
import app.binding2.MainDrawerBinding
import app.binding2.WorkStateBinding
import dialog.MainDialogFactory
import event.OrderEvent
import app.chat.listeners.HomeOrderListFragment
import herodv.melneren.driver.mobileapp.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.combine
import listeners.NavigationMenuAction
import app.scheduling.SessionTask
import driver.login.LoginInfo
import app.driver.login.PermissionConst
import app.mainview.actions.BadgeCountBinder
import app.mainview.actions.ButtonClickToggler
import app.mainview.actions.CompanyFilterVisibilityUpdater
import app.mainview.actions.ContainerFilterUpdater
import app.mainview.actions.DistanceFilterValueVisibility
import app.mainview.actions.DistanceLabelUpdater
import app.mainview.actions.DistanceRadioVisibility
import app.mainview.actions.FilterClickListener
import app.mainview.actions.FilterRadioUpdater
import app.mainview.actions.FilterSeekBarListener
import app.mainview.actions.FilterStateBinder
import app.mainview.actions.FilterVisibilityUpdater
import app.mainview.actions.FinishWorkAction
import app.mainview.actions.HomeMenuIconUpdater
import order.HomeOrderItem
import app.mainview.actions.ProgressCountLabel
import app.mainview.actions.CompletedCountLabel
import app.mainview.actions.CompanyListBinder
import app.mainview.actions.LoginErrorHandler
import mainview.LocalOrderListBinder
import app.mainview.actions.LockScreenUpdater
import app.mainview.actions.MainMenuClickListener
import app.mainview.actions.MainTabSelectListener
import app.chat.message.OrderTypeFlow
import app.mainview.actions.PriceTextBinder
import app.mainview.actions.ReceivedCountLabel
import app.mainview.actions.RefreshLaunchAction
import app.mainview.actions.RestWorkAction
import app.mainview.actions.RetryDelayMessage
import app.mainview.actions.ScheduleStopRefresh
import app.mainview.actions.SearchTextUpdater
import app.mainview.actions.StartWorkAction
import app.chat.message.StatusFlowMapper
import mainview.StatusInfoBinder
import app.mainview.actions.TouchNoOpListener
import app.chat.message.TypeFlowMapper
import app.mainview.actions.WorkingStateBinder
import app.orderlist.OrderPagerAdapter
import app.search.SearchSort
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.main.viewModel.notice
import melneren.driver.mobileapp.payment.view.PaymentActivity
import melneren.driver.mobileapp.service.BackgroundService
import melneren.driver.mobileapp.setting.notice.view.NoticeListActivity
import melneren.driver.mobileapp.splash.view.SplashActivity
import util.setAcceptDoubleClick
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainActivity : BaseActivity<MainDrawerBinding>() {

    override val layoutResId = R.layout.activity_main

    /**
     * Koin's getViewModel scopes this to the activity, so a recreated activity gets the same
     * instance; the early return in onDestroy depends on that.
     */
    override val viewModel: MainViewModel by lazy { getViewModel(clazz = MainViewModel::class) }
    /**
     * Lazy, so the factory is built the first time eventFlow or unreadNotices asks for a dialog,
     * and it shares the activity's view model.
     */
    val presenter: MainDialogFactory by lazy { MainDialogFactory(this, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a token the activity hands off to the splash screen and returns at once, so none
        // of the view binding or flow wiring below runs on an activity that is finishing.
        if (viewModel.repository.loginInfo.token.isNullOrEmpty()) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
            return
        }

        // Runs only on a first creation; a recreated activity has a non-null bundle and leaves the
        // running service alone. Stopping a running service before starting it gives each fresh
        // activity a newly started service.
        if (savedInstanceState == null) {
            if (BackgroundService.isServiceRunning()) {
                stopService(Intent(applicationContext, BackgroundService::class.java))
            }

            // From API 26 (O) a service started this way must be a foreground service, so
            // startForegroundService is used there and the plain startService call is used below
            // that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(
                    applicationContext,
                    Intent(applicationContext, BackgroundService::class.java)
                )
            } else {
                startService(Intent(applicationContext, BackgroundService::class.java))
            }
        }
        // the forbidden-app detector stops the service, so it starts after the service's start
        viewModel.startDetection()

        // Header index 0 is the work-state panel. Its binding is made once and shared with the
        // button actions, WorkingStateBinder, ButtonClickToggler and PriceTextBinder.
        val curWorkStatePanel = binding.navigationView.getHeaderView(0)
        val headerBinding = WorkStateBinding.bind(curWorkStatePanel)
        headerBinding.run {
            tvName.text = getString(R.string.drawer_menu_user_name_format)
                .format(viewModel.repository.loginInfo.driverName)

            btnStartWork.setAcceptDoubleClick(StartWorkAction(this@MainActivity))
            btnFinishWork.setAcceptDoubleClick(FinishWorkAction(this@MainActivity))
            btnRestWork.setAcceptDoubleClick(RestWorkAction(this@MainActivity))
            layPoint.setAcceptDoubleClick(RefreshLaunchAction(this@MainActivity))

            // observeEvents pairs a view-model flow with a handler. Here the handler gets the
            // header binding and this activity, so each working-state emission can redraw the
            // header.
            observeEvents(
                viewModel.curWorkingState,
                WorkingStateBinder(this, this@MainActivity)
            )
        }

        binding.navigationView.run {
            // Menu items are set up once here. The watch item's visibility reads the permission
            // only at this point, so a permission that changes later does not show or hide it
            // again.
            menu.forEach { item ->
                when (item.itemId) {
                    R.id.drawer_menu_driver_watch -> {
                        item.isVisible = viewModel.repository.loginInfo.hasPermission(PermissionConst.WATCH)
                    }

                    R.id.drawer_menu_message_box -> {
                        // Both unread-count items inflate the same action layout, and each gets
                        // its own view, so the two tvUnreadCount lookups never reach the same
                        // TextView. If the layout lacks that id, the ?.let skips binding the badge
                        // without an error.
                        item.setActionView(R.layout.drawer_menu_item_unread_count)
                        item.actionView?.run {
                            findViewById<AppCompatTextView>(R.id.tvUnreadCount)?.let { tvUnreadCount ->
                                observeEvents(
                                    viewModel.messageCount,
                                    BadgeCountBinder(tvUnreadCount)
                                )
                            }
                        }
                    }

                    R.id.drawer_menu_notice -> {
                        item.setActionView(R.layout.drawer_menu_item_unread_count)
                        item.actionView?.run {
                            findViewById<AppCompatTextView>(R.id.tvUnreadCount)?.let { tvUnreadCount ->
                                observeEvents(
                                    viewModel.repository.notice.unreadCount,
                                    BadgeCountBinder(tvUnreadCount)
                                )
                            }
                        }
                    }
                }
            }
            setNavigationItemSelectedListener(NavigationMenuAction(this@MainActivity, 9))
            // Login state is observed on the header binding, so the header buttons follow the
            // loggedIn flow after the initial setup.
            observeEvents(
                viewModel.repository.loginInfo.loggedIn,
                ButtonClickToggler(headerBinding, this@MainActivity)
            )
        }

        observeEvents(
            viewModel.pointAmountFlow,
            PriceTextBinder(headerBinding)
        )

        val orderListAdapter = OrderPagerAdapter(this@MainActivity)

        // Hidden full-screen overlay; DistanceLabelUpdater toggles it
        val dummyView = View(this@MainActivity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Starts GONE so it catches no touches. Because it is added to the root last and
            // matches its parent, it lies over the root's other children whenever it is made
            // visible.
            visibility = View.GONE
            setOnTouchListener(TouchNoOpListener())
        }
        (binding.root as ViewGroup).addView(dummyView)

        binding.mainScreen.run {
            // The drawer button does not open the drawer itself. It emits 1030 through the view
            // model, and the eventFlow handler below turns that into openDrawer.
            ivHomeDrawerMenu.setOnClickListener { viewModel.emitViewEvent(1030) }
            // The header words and their row containers use two listener classes with separate
            // codes. MainMenuClickListener codes 0 to 8 each appear once, and FilterClickListener
            // codes 0 to 6 each appear once.
            tvDistanceFilter.setOnClickListener(
                MainMenuClickListener(this@MainActivity, 4)
            )
            llDistanceFilter.setOnClickListener(
                FilterClickListener(this@MainActivity, 3)
            )
            tvSort.setOnClickListener(
                MainMenuClickListener(this@MainActivity, 5)
            )
            llSort.setOnClickListener(
                FilterClickListener(this@MainActivity, 4)
            )
            tvCompanyFilter.setOnClickListener(
                MainMenuClickListener(this@MainActivity, 6)
            )
            llCompanyFilter.setOnClickListener(
                FilterClickListener(this@MainActivity, 5)
            )

            tvSearch.setOnClickListener(
                MainMenuClickListener(this@MainActivity, 7)
            )
            llSearch.setOnClickListener(
                FilterClickListener(this@MainActivity, 6)
            )

            srlOrderListContainer.apply {
                // The refresh listener is a SessionTask with its own fresh LongRef and a span of
                // 10 * 1000L = 10,000 ms. Both the stop action and the retry message get this
                // refresh layout.
                setOnRefreshListener(
                    SessionTask(
                        Ref.LongRef(),
                        10 * 1000L,
                        ScheduleStopRefresh(this@MainActivity, this),
                        RetryDelayMessage(this@MainActivity, this)
                    )
                )
            }

            vpOrderListContainer.apply {
                // Keeps neighbouring pages' fragments created. The 1020 handler indexes the
                // fragment manager's HomeOrderListFragment list by tab position, so it finds only
                // pages that exist as fragments.
                offscreenPageLimit = 3
                adapter = orderListAdapter
            }
            tvFilterReset.setOnClickListener(
                MainMenuClickListener(this@MainActivity, 8)
            )
            llWorkingHour.setOnClickListener(
                MainMenuClickListener(this@MainActivity, 0)
            )
            svFilter.setOnSeekBarChangeListener(
                FilterSeekBarListener(this@MainActivity)
            )

            cvDistanceA.setOnClickListener(
                FilterClickListener(this@MainActivity, 0)
            )
            tvDistanceA.setOnClickListener(
                MainMenuClickListener(this@MainActivity, 1)
            )
            cvDistanceB.setOnClickListener(
                FilterClickListener(this@MainActivity, 1)
            )
            tvDistanceB.setOnClickListener(
                MainMenuClickListener(this@MainActivity, 2)
            )
            cvSort.setOnClickListener(
                FilterClickListener(this@MainActivity, 2)
            )
            tvSort2.setOnClickListener(
                MainMenuClickListener(this@MainActivity, 3)
            )

            // The empty configure callback makes one tab per adapter page but gives it no text or
            // icon. attach links tab selection and page swipes in both directions.
            TabLayoutMediator(tabLayout, vpOrderListContainer) { _, _ -> }.attach()
            tabLayout.addOnTabSelectedListener(
                MainTabSelectListener(this@MainActivity)
            )
        }

        // Visibility of the distance value follows the DISTANCE_CIRCLE_LOCK option flag of the
        // login info and is updated on each change.
        observeEvents(
            viewModel.repository.loginInfo.optionFlow(LoginInfo.LoginFlag.DISTANCE_CIRCLE_LOCK),
            DistanceFilterValueVisibility(binding.mainScreen)
        )

        observeEvents(
            viewModel.distanceSortAble,
            DistanceRadioVisibility(binding.mainScreen)
        )

        observeEvents(
            viewModel.filterState,
            FilterStateBinder(binding.mainScreen)
        )

        observeEvents(
            viewModel.searchSort,
            FilterRadioUpdater(binding.mainScreen)
        )

        observeEvents(
            viewModel.searchKeyword,
            SearchTextUpdater(binding.mainScreen)
        )

        observeEvents(
            viewModel.bottomSortSort,
            FilterVisibilityUpdater(binding.mainScreen)
        )

        // the open layer's title (distance, sort, company), as the header word's click sets it
        observeEvents(viewModel.titleText) { binding.mainScreen.registerLabel.text = it }

        observeEvents(
            viewModel.bottomCompanySort,
            CompanyFilterVisibilityUpdater(binding.mainScreen)
        )

        observeEvents(
            viewModel.snackBar,
            HomeMenuIconUpdater(binding.mainScreen)
        )

        // isSubDriverHome is also combined with isPagerLocked below to decide the drawer lock
        // mode.
        observeEvents(
            viewModel.isSubDriverHome,
            LockScreenUpdater(binding.mainScreen, this@MainActivity)
        )

        observeEvents(
            viewModel.selectedTabPosition,
            ContainerFilterUpdater(binding.mainScreen, this@MainActivity)
        )

        // The hidden overlay made above is passed only to this updater, so distanceLimit emissions
        // are the only path by which it is shown or hidden.
        observeEvents(
            viewModel.distanceLimit,
            DistanceLabelUpdater(binding.mainScreen, this@MainActivity, dummyView)
        )

        observeEvents(
            viewModel.statusInfo,
            StatusInfoBinder(binding.mainScreen)
        )

        observeEvents(
            viewModel.sortedOrders,
            ReceivedCountLabel(binding.mainScreen)
        )

        observeEvents(
            viewModel.localOrderCount,
            ProgressCountLabel(binding.mainScreen)
        )
        observeEvents(
            viewModel.localOrderList,
            LocalOrderListBinder(binding.mainScreen)
        )
        observeEvents(
            viewModel.codeOnTyping,
            CompanyListBinder(binding.mainScreen, this@MainActivity)
        )
        observeEvents(
            viewModel.typeName,
            CompletedCountLabel(binding.mainScreen)
        )
        observeEvents(
            viewModel.createCodeListener,
            LoginErrorHandler(this@MainActivity)
        )
        // Integer codes are matched with == and typed events with is. Branches are tried in order,
        // and an event that matches none is ignored.
        observeEvents(viewModel.eventFlow) { event ->
            when {
                event == 1030 -> binding.drawerLayout.openDrawer(binding.navigationView)

                event == 1031 -> binding.drawerLayout.closeDrawer(binding.navigationView)

                event is MainDialogFactory.OrderDoneConfirmDialogInfo ->
                    presenter.showOrderDoneConfirmDialog(event.item)

                event is MainDialogFactory.PaymentInfoChangeDialogInfo ->
                    presenter.showPaymentInfoChangeDialog(event.item)

                event is MainDialogFactory.OrderMessageDialogInfo ->
                    presenter.showSendMessageDialog(event.targetData)

                // Payment opens through resultLauncher with the order's id as the "orderId" extra,
                // so its result reaches NoticeIntentCheck.
                event is OrderEvent.OpenPayment ->
                    resultLauncher.launch(
                        Intent(this, PaymentActivity::class.java)
                            .putExtra("orderId", event.order.orderId)
                    )

                event == 1000 -> {
                    // Re-reads bottomSortSort at the moment 1000 arrives and sets the selected
                    // state of the three sort and company controls from it.
                    binding.mainScreen.tvSort.isSelected =
                        viewModel.bottomSortSort.value == SearchSort.DISTANCE
                    binding.mainScreen.tvCompanyFilter.isSelected =
                        viewModel.bottomSortSort.value == SearchSort.SORT
                    binding.mainScreen.llSort.isSelected =
                        viewModel.bottomSortSort.value == SearchSort.COMPANY
                }

                event == 1020 -> {
                    // Scrolls the current tab's list to the top. For example, tab position 2 picks
                    // the third HomeOrderListFragment that the manager holds.
                    val position = viewModel.selectedTabPosition.value
                    val fragments = supportFragmentManager.fragments
                        .filterIsInstance<HomeOrderListFragment>()
                    fragments[position].binding.rvHomeOrderList.scrollToPosition(0)
                }
            }
        }
        // Initial data loads are started only after every observer above has been registered.
        viewModel.initBoilerplateData()
        viewModel.initMessageData()

        // The value is -1 when the extra is absent. The callback runs when the notice request
        // completes and opens NoticeListActivity with all of this intent's extras only when
        // goToNoticeListActivity is true.
        val intentNotice = intent.getIntExtra("noticeNid", -1)
        val onRequestNoticeCompleted = {
            if (intent.getBooleanExtra("goToNoticeListActivity", false)) {
                navigateWithExtras(NoticeListActivity::class.java, intent.extras)
            }
        }
        viewModel.requestNoticeList(intentNotice, onRequestNoticeCompleted)

        observeEvents(viewModel.isPagerLocked) { isLocked ->
            binding.mainScreen.vpOrderListContainer.isUserInputEnabled = isLocked.not()
        }

        // Drawer stays closed while either flag is set
        observeEvents(
            viewModel.isPagerLocked.combine(viewModel.isSubDriverHome) { isPagerLocked, isSubDriverHome ->
                if (isSubDriverHome) {
                    // The combine lambda sets the lock mode itself and returns Unit, so
                    // NoOpCallback only absorbs the result. A sub-driver gets a locked drawer
                    // whatever the pager state; otherwise the drawer is unlocked when the pager is
                    // unlocked and locked when it is locked.
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                } else if (!isPagerLocked) {
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                } else {
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
            },
            NoOpCallback
        )

        // Every emission builds a new notice dialog with first argument 0 and shows it at once.
        observeEvents(viewModel.unreadNotices) { noticeData ->
            presenter.createNoticeDialog(0, noticeData)
                .show()
        }

        binding.drawerLayout.apply {
            this.addDrawerListener(
                object : DrawerLayout.SimpleDrawerListener() {
                    override fun onDrawerStateChanged(newState: Int) {
                        // STATE_IDLE also fires after the drawer closes, so the isDrawerOpen check
                        // limits checkDriverWatch to when the drawer has settled fully open, not
                        // while it is being dragged.
                        if (newState == DrawerLayout.STATE_IDLE) {
                            if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
                                viewModel.checkDriverWatch()
                            }
                        }
                    }
                }
            )

            // Back closes an open drawer first. Otherwise it asks for confirmation, and only the
            // positive button finishes the activity; the dialog can be cancelled.
            onBackPressedDispatcher.addCallback {
                if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
                    binding.drawerLayout.closeDrawers()
                } else {
                    showAlert(
                        DialogOptions(
                            positiveAction = { finish() },
                            cancelable = true,
                            message = getString(R.string.app_exit_warning),
                            positiveText = getString(R.string.btn_exit_app),
                            negativeText = getString(R.string.btn_cancel)
                        )
                    )
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val loginInfo = viewModel.repository.loginInfo
        // With this permission, touches skip the default activity dispatch
        return if ((loginInfo.permissionFlags.value and PermissionConst.maskOf(PermissionConst.WATCH)) > 0) {
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                onUserInteraction()
            }

            if (window.superDispatchTouchEvent(ev)) {
                true
            } else {
                onTouchEvent(ev)
            }
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onDestroy() {
        // A recreated screen (theme or other configuration change) keeps its view model, session and service.
        if (isChangingConfigurations) return super.onDestroy()
        // On a real destroy the view model releases its resources and the service started in
        // onCreate is stopped, both before super.onDestroy runs.
        viewModel.releaseResources()
        stopService(Intent(applicationContext, BackgroundService::class.java))
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent ?: return
        // The value defaults to 0 when the extra is absent. Positions 1 and 2 are written straight
        // to the flow, and any other value, 0 included, goes through selectFirstTab.
        val selectedTabPosition = intent.getIntExtra("selectedTabPosition", 0)
        when (selectedTabPosition) {
            1 -> {
                viewModel.selectedTabPosition.value = 1
            }
            2 -> {
                viewModel.selectedTabPosition.value = 2
            }
            else -> {
                viewModel.selectFirstTab()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * As a property initializer this registration runs while the activity is constructed, before
     * onCreate, which is early enough for registerForActivityResult. NoticeIntentCheck receives
     * every result from the launches above.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NoticeIntentCheck(this, 9))

    companion object {
        const val REQUEST_NONE = 0
    }
}
