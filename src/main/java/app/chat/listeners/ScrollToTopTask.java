/*
 * Returns an order list to its first item after the owning fragment's filter or sorting changes,
 * and clears the view model's pending flags. When built with smoothScroll true it always jumps to
 * the top. Otherwise it jumps only if the view model reports a pending filter change.
 */
package app.chat.listeners;

import androidx.recyclerview.widget.RecyclerView;

import melneren.driver.mobileapp.base.PrivateRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopTask implements Runnable {
    /**
     * Both branches use scrollToPosition, which jumps without animation.
     */
    public final boolean smoothScroll;
    public final HomeOrderListFragment owner;
    public final PrivateRecyclerView orderList;

    public ScrollToTopTask(boolean smoothScroll, HomeOrderListFragment owner, PrivateRecyclerView orderList) {
        this.smoothScroll = smoothScroll;
        this.owner = owner;
        this.orderList = orderList;
    }

    @Override
    public final void run() {
        boolean smoothScroll = this.smoothScroll;
        HomeOrderListFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RecyclerView orderList = this.orderList;
        Intrinsics.checkNotNullParameter(orderList, "$orderList");

        // Scroll unconditionally when requested, otherwise only if a scroll to top is pending
        if (smoothScroll) {
            orderList.scrollToPosition(0);
            HomeOrderListFragment.Companion companion2 = HomeOrderListFragment.Companion;
            // Clearing the flag after the scroll stops a later run with smoothScroll false from
            // scrolling again for the same change.
            this$0.getViewModel().setFilterChanged(false);
        } else {
            HomeOrderListFragment.Companion companion3 = HomeOrderListFragment.Companion;
            if (this$0.getViewModel().getFilterChanged()) {
                orderList.scrollToPosition(0);
                HomeOrderListFragment.Companion companion4 = HomeOrderListFragment.Companion;
                this$0.getViewModel().setFilterChanged(false);
            }
        }
        // This flag is cleared whether or not a scroll happened, so a sort change alone never
        // moves the list in this method.
        this$0.getViewModel().setSortChanged(false);
    }
}
