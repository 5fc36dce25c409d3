/*
 * Reacts to layout changes in one of two ways, chosen by the variant given at construction. For
 * variant 0 it keeps an order list fragment's back-to-top button in step with whether the empty
 * area can still scroll up. For any other variant it keeps a message list on its last item when
 * the layout's bottom edge moves up. The target is cast to whichever type the variant expects.
 */
package app.chat.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.message.list.MessageListAdapter;

import app.binding2.HomeOrdersBinding;

import melneren.driver.mobileapp.setting.chat.chatScreen.view.ChatScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    /**
     * Holds a HomeOrderListFragment for variant 0 or a RecyclerView for any other value. If it
     * does not match the variant, the cast throws ClassCastException on the first layout change.
     */
    public final Object target;
    /**
     * 0 selects the button handling, and every other value selects the message list scrolling.
     */
    public final int variant;

    public LayoutChangeHandler(Object handler, int i) {
        this.variant = i;
        this.target = handler;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        RecyclerView recyclerView;
        switch (this.variant) {
            case 0:
                HomeOrderListFragment this$0 = (HomeOrderListFragment) this.target;
                HomeOrderListFragment.Companion companion = HomeOrderListFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // A direction of -1 asks whether the area can scroll toward its top, that is,
                // whether it has been scrolled down at all.
                boolean canScroll = ((HomeOrdersBinding) this$0.getBinding()).emptyArea.canScrollVertically(-1);

                View view2 = ((HomeOrdersBinding) this$0.getBinding()).btnTop;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.btnTop");

                // Show the "to top" button only while the list can scroll up
                if ((view2.getVisibility() == View.VISIBLE) != canScroll) {
                    // Visibility is written only when it disagrees with canScroll, so the many
                    // layout passes that change nothing do no work.
                    View floatingActionButton = ((HomeOrdersBinding) this$0.getBinding()).btnTop;
                    Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.btnTop");
                    // GONE rather than INVISIBLE, so the hidden button takes no layout space.
                    floatingActionButton.setVisibility(canScroll ? View.VISIBLE : View.GONE);
                }
                break;

            default:
                recyclerView = (RecyclerView) this.target;

                Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Keep the last message in view when the layout shrinks (e.g. keyboard opens)
                if (adapter != null && oldBottom > bottom) {
                    // The cast assumes the adapter is a MessageListAdapter, and any other adapter
                    // type throws here.
                    MessageListAdapter messageListAdapter = (MessageListAdapter) adapter;
                    // For example, if bottom falls from 1800 to 1100, the list jumps without
                    // animation to position count minus one. A growing or unchanged height does
                    // not scroll.
                    recyclerView.scrollToPosition(messageListAdapter.getItemCount() - 1);
                }
                return;
        }

    }
}
