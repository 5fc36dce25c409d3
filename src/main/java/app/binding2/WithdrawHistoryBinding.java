/*
 * Abstract base for the withdraw history layout. It keeps an included HeaderBinding, a
 * RecyclerView, a text view and the WithdrawHistoryModel variable. A subclass maps the views and
 * implements setWithdrawHistory().
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import withdrawhistory.WithdrawHistoryModel;

public abstract class WithdrawHistoryBinding extends ViewDataBinding {
    public final HeaderBinding handler;
    public final AppCompatTextView rvWithdrawHistoryList;

    public final RecyclerView rvHistoryList;
    /**
     * Left unset by the constructor, so it is null until assigned.
     */
    public WithdrawHistoryModel withdrawHistory;

    public WithdrawHistoryBinding(final Object _bindingComponent, final View _root, final HeaderBinding handler, final RecyclerView rvHistoryList, final AppCompatTextView rvWithdrawHistoryList) {
        // One tracked slot, as in the other bases that hold a HeaderBinding.
        super((Object)_bindingComponent, _root, 1);
        // The parameters come as handler, rvHistoryList, rvWithdrawHistoryList, which is not the
        // order the fields are declared in.
        this.handler = handler;
        this.rvHistoryList = rvHistoryList;
        this.rvWithdrawHistoryList = rvWithdrawHistoryList;
    }

    /**
     * Abstract, so the subclass decides how a new model triggers a rebind.
     */
    public abstract void setWithdrawHistory(final WithdrawHistoryModel p0);
}
