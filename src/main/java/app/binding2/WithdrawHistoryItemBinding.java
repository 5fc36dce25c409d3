/*
 * Abstract binding for a history row with an icon and five text views. It also holds the
 * BelraRioHistoryData field that subclasses receive through setHistoryData.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.setting.belraRioHistory.model.BelraRioHistoryData;

public abstract class WithdrawHistoryItemBinding extends ViewDataBinding {
    public final AppCompatTextView accountRemainView;
    public final AppCompatTextView amountView;
    public final AppCompatTextView dateView;
    public final AppCompatImageView itemIcon;
    public BelraRioHistoryData historyData;
    public final AppCompatTextView listHeadView;
    public final AppCompatTextView titleView;

    /**
     * The root view comes first and the data binding component last. The five texts are assigned
     * in argument order to titleView, listHeadView, amountView, accountRemainView and dateView.
     */
    public WithdrawHistoryItemBinding(View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, Object obj) {
        super(obj, view, 0);
        this.itemIcon = appCompatImageView;
        this.titleView = appCompatTextView;
        this.listHeadView = appCompatTextView2;
        this.amountView = appCompatTextView3;
        this.accountRemainView = appCompatTextView4;
        this.dateView = appCompatTextView5;
    }

    public abstract void setHistoryData(BelraRioHistoryData item);
}
