package app.chat.listeners

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingFragment
import app.binding.CoroutineErrorHandlers
import app.binding2.HomeOrdersBinding
import app.chat.message.LanvoNexModeFlow
import driver.login.LoginInfo
import app.orderlist.DoneOrderAdapter
import app.orderlist.OrderListAdapter
import app.orderlist.RunningOrderAdapter
import app.orderlist.OrderListAdapter2
import ui.FontScale
import ui.ViewUtils
import app.widget.textfield.MultiClickListener
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import order.HomeOrderItem
import order.swipe.AssignSwipeCallback
import order.swipe.MessageSwipeCallback
import order.swipe.OrderSwipeCallback
import order.swipe.PendingSwipeAnimator
import ordertypes.AddressSearchType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import melneren.driver.mobileapp.main.viewModel.MainViewModel

/**
 * Shows one page of the home order list, where the page is picked by position: 0 is running
 * orders, 1 is OrderListAdapter2, 2 is done orders, and any other value returns from onViewCreated
 * before an adapter is set.
 */
class HomeOrderListFragment : BindingFragment<HomeOrdersBinding>() {
    companion object {
        /**
         * Bundle key under which position is saved, so a restored fragment rebuilds the same page.
         */
        private const val POS = "position"
    }

    override val layoutResId = R.layout.item_component_view_pager
    val viewModel: MainViewModel by sharedViewModel()

    /**
     * Values cached at the last onResume; a mismatch with the repository's current values forces a
     * full rebind of the list.
     */
    private var lastPrimaryDisplayFlag: Boolean? = null
    private var lastSecondaryDisplayFlag: Boolean? = null
    private var previousStatus: FontScale? = null
    private var currentState: AddressSearchType? = null

    /**
     * Assigned in onViewCreated before the swipeEnabled collector reads it; the early returns for
     * unknown positions also skip that collector.
     */
    private lateinit var swipeHelper: ItemTouchHelper
    internal var position: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        val repo = viewModel.repository
        // Any change in the display flags, font scale or state triggers a refresh. The state is
        // compared by identity (!==), so a new but equal state object also refreshes. On the first
        // resume the cached nulls differ from any non-null current value.
        val flagRefresh =
            lastPrimaryDisplayFlag != repo.stateProvider.primaryDisplayFlag.value ||
                    lastSecondaryDisplayFlag != repo.stateProvider.secondaryDisplayFlag.value ||
                    previousStatus !=  FontScale.fromId(repo.stateProvider.fontScaleId) ||
                    currentState !==  repo.currentState

        // Caches are updated before notifying, so the next resume compares against these values.
        lastPrimaryDisplayFlag = repo.stateProvider.primaryDisplayFlag.value
        lastSecondaryDisplayFlag = repo.stateProvider.secondaryDisplayFlag.value
        previousStatus =  FontScale.fromId(repo.stateProvider.fontScaleId)
        currentState = repo.currentState
        // The adapter is null when position was outside 0..2, and then nothing is notified.
        if (flagRefresh) { binding.rvHomeOrderList.adapter?.notifyDataSetChanged() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(POS, position)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A restored value overrides whatever position was set before the view was created.
        savedInstanceState?.let { position = it.getInt(POS) }
        // The delay overlay and delay settings apply only to page 0.
        if (position == 0) {
            // Full-size overlay added GONE to the root; its consuming touch listener means that,
            // once shown, it blocks touches to the views beneath it.
            val delayView = View(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                visibility = View.GONE
                setOnTouchListener(ConsumingTouchListener())
            }
            (binding.root as ViewGroup).addView(delayView)

            // The delay logic is enabled only when all three values are positive; if any is zero
            // or negative, it is torn down.
            viewModel.repository.loginInfo.delaySettings.collectWhenStarted { (delayAt, finishAt, maxCount) ->

                if (delayAt > 0 && finishAt > 0 && maxCount > 0) {
                    // finishAt is multiplied by 1000, so a value of 30 becomes 30000 before being
                    // passed on.
                    ViewUtils.setDelayedTouchListener(binding.viewTouchArea, delayAt, finishAt.toLong() * 1000, true, DelayAction(this, maxCount))
                    // finishTimer is wrapped in PositiveLongFlow and handled by OrderDialogAction,
                    // which gets the overlay view and maxCount.
                    PositiveLongFlow(viewModel.finishTimer).collectWhenStarted(OrderDialogAction(this, delayView, maxCount))
                } else {
                    // Clears the delayed listener and resets the finish time to 0, so no timer
                    // keeps running.
                    binding.viewTouchArea.setOnTouchListener(null)
                    viewModel.setFinishTime(0L)
                }
            }
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Must stay a LinearLayoutManagerWrapper, because onOrderList casts the layout manager to
        // it.
        binding.rvHomeOrderList.apply {
            layoutManager = LinearLayoutManagerWrapper(requireContext())
            itemAnimator = PendingSwipeAnimator(viewModel)
        }

        val adapter: OrderListAdapter = when (position) {
            0 -> RunningOrderAdapter(viewModel)
            1 -> OrderListAdapter2(viewModel)
            2 -> DoneOrderAdapter(viewModel)
            else -> return
        }
        binding.rvHomeOrderList.adapter = adapter

        // Each cast must match the adapter chosen above for the same position, or it throws
        // ClassCastException.
        swipeHelper = when (position) {
            0 -> ItemTouchHelper(AssignSwipeCallback(requireContext(), adapter as RunningOrderAdapter, viewModel))
            1 -> ItemTouchHelper(OrderSwipeCallback(requireContext(), adapter as OrderListAdapter2, viewModel))
            2 -> ItemTouchHelper(MessageSwipeCallback(requireContext(), adapter as DoneOrderAdapter, viewModel))
            else -> return
        }

        // Initial button state; the lanvoNex collector below then shows or hides it on each
        // emission.
        with (binding.buttonLanvoNex) {
            when (position) {
                0 -> text = getString(R.string.multi_assign)
                1 -> text = getString(R.string.view_all_at_map)
                2 -> visibility = View.GONE
            }
        }

        LanvoNexModeFlow(viewModel.repository.orderState.lanvoNexState).collectWhenStarted {
            with (binding.buttonLanvoNex) {
                when (position) {
                    // On page 0 the button is hidden while lanvoNex mode is on; page 1 always
                    // shows it.
                    0 -> if (it) { ViewUtils.hide(this) } else { ViewUtils.show(this) }
                    1 -> ViewUtils.show(this)
                    2 -> ViewUtils.hide(this)
                }
            }
        }

        // Checks whether the first item was fully visible before the new list arrives, and hands
        // that result to ScrollToTopTask. For example, if item 3 is the first fully visible row,
        // result is false.
        val onOrderList: (List<HomeOrderItem>) -> Unit = {
            with (binding.rvHomeOrderList) {
                val currentAdapter = this.adapter
                val manager = layoutManager as LinearLayoutManagerWrapper
                val orderPosition = manager.findFirstCompletelyVisibleItemPosition()
                val result = orderPosition == 0

                // The empty-state layout is visible only when the list has no items.
                binding.layoutOrders.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                if (position == 0) {
                    (currentAdapter as RunningOrderAdapter).submitList(it, ScrollToTopTask(result, this@HomeOrderListFragment, this))
                    // The count view is shown only when it is not flagged hidden and the receipt
                    // list is empty.
                    binding.countView.visibility =
                        if (viewModel.repository.orderState.countViewHidden.value || it.isNotEmpty()) { View.GONE } else { View.VISIBLE }

                } else {
                    (currentAdapter as OrderListAdapter).submitList(it, ScrollToTopTask(result, this@HomeOrderListFragment, this))
                    binding.countView.visibility = View.GONE
                }
            }
        }

        when (position) {
            0 -> {
                val context = CoroutineErrorHandlers.mainHandler
                lifecycleScope.launch(context) {
                    viewModel.receiptOrderList().collect { onOrderList(it) }
                }
                // Re-evaluates the count view whenever the hidden flag changes, reading only the
                // first emission of the receipt list.
                lifecycleScope.launch(context) {
                    viewModel.repository.orderState.countViewHidden.collect { hidden ->
                        if (hidden) {
                            binding.countView.visibility = View.GONE
                            return@collect
                        }
                        // The count view is only shown while there are no receipt orders.
                        val list = viewModel.receiptOrderList().firstOrNull()
                        // firstOrNull gives null if the flow completes without emitting, and then
                        // the visibility is left unchanged.
                        if (list != null) {
                            binding.countView.visibility = if (list.isEmpty()) { View.VISIBLE } else { View.GONE }
                        }
                    }
                }
            }

            1 -> lifecycleScope.launch(CoroutineErrorHandlers.mainHandler) {
                viewModel.inProgressOrderList().collect { onOrderList(it) }
            }

            2 -> lifecycleScope.launch(CoroutineErrorHandlers.mainHandler) {
                viewModel.doneOrderList.collect { onOrderList(it) }
            }
        }

        binding.rvHomeOrderList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true when the list is scrolled away from the top.
                // Visibility is written only when it differs from the current state.
                val showButton = binding.rvHomeOrderList.canScrollVertically(-1)
                if ((binding.btnTop.visibility == View.VISIBLE) != showButton) {
                    if (showButton) { binding.btnTop.visibility = View.VISIBLE }
                    else { binding.btnTop.visibility = View.GONE }
                }
            }
        })

        binding.rvHomeOrderList.addOnLayoutChangeListener(LayoutChangeHandler(this, 0))

        // Passing null detaches the helper. Page 0 attaches only when swiping is enabled and the
        // login has ALLOW_SWIPE. Pages 1 and 2 attach whenever swiping is enabled.
        viewModel.swipeEnabled.collectWhenStarted {
            val helper = swipeHelper
            // The first page additionally needs the ALLOW_SWIPE flag before swiping is attached.
            val target = if (it && position == 0 && viewModel.repository.loginInfo.hasFlag(LoginInfo.LoginFlag.ALLOW_SWIPE)) {
                binding.rvHomeOrderList
            } else if (!it || position == 0) {
                null
            } else {
                binding.rvHomeOrderList
            }
            helper.attachToRecyclerView(target)
        }

        viewModel.countViewEnabled.collectWhenStarted {
            binding.countView.isEnabled = it
        }

        // Set visible after all collectors are registered; their later emissions overwrite this
        // initial state.
        binding.countView.apply {
            visibility = View.VISIBLE
            setOnClickListener(MultiClickListener(this@HomeOrderListFragment, 3))
        }
    }
}
