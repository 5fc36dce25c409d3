/*
 * Abstract binding for an unpaid money history screen. It exposes an included header, a history
 * list and two text views, and holds an UnpaidMoneyHistoryViewModel that subclasses store in
 * setViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cyratia.UnpaidMoneyHistoryViewModel;

public abstract class UnpaidMoneyBinding extends ViewDataBinding {
    public final HeaderBinding baseHeader;
    public final RecyclerView historyList;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView unpaidMoneyHistoryList;
    public UnpaidMoneyHistoryViewModel viewModel;

    public UnpaidMoneyBinding(Object bindingComponent, View _root, HeaderBinding baseHeader, RecyclerView historyList, AppCompatTextView summaryText, AppCompatTextView unpaidMoneyHistoryList) {
        // One observed local field slot is reserved.
        super(bindingComponent, _root, 1);
        this.baseHeader = baseHeader;
        this.historyList = historyList;
        this.summaryText = summaryText;
        this.unpaidMoneyHistoryList = unpaidMoneyHistoryList;
    }

    /**
     * Subclasses store the view model here, and the public field above also lets callers read it
     * directly.
     */
    public abstract void setViewModel(UnpaidMoneyHistoryViewModel unpaidMoneyHistoryViewModel);
}
