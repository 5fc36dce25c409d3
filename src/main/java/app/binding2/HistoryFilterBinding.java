/*
 * Abstract base for the past order history filter layout. It keeps an included HeaderBinding,
 * eight views and the PastOrderHistoryViewModel variable. setHistoryFilter() is left to a
 * subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import setting.pastOrderHistory.PastOrderHistoryViewModel;

public abstract class HistoryFilterBinding extends ViewDataBinding {
    public final LinearLayout layHistory;
    public final AppCompatTextView rvHistory;
    public final AppCompatCheckBox baseHeader;
    public final RecyclerView layoutDateSetting;
    public final ConstraintLayout cbPaymentTypePrepay;
    /**
     * The binding of an included header layout, not a view.
     */
    public final HeaderBinding handler;
    public final AppCompatCheckBox cbPaymentTypeCash;
    public final AppCompatCheckBox cbPaymentTypeCard;
    public final View tvHistoryDateRange;
    /**
     * Left unset by the constructor, so it is null until assigned.
     */
    public PastOrderHistoryViewModel historyFilter;

    /**
     * Three AppCompatCheckBox parameters come one after another, so swapping baseHeader,
     * cbPaymentTypeCard and cbPaymentTypeCash still compiles.
     */
    public HistoryFilterBinding(final Object _bindingComponent, final View _root, final HeaderBinding handler, final AppCompatCheckBox baseHeader, final AppCompatCheckBox cbPaymentTypeCard, final AppCompatCheckBox cbPaymentTypeCash, final ConstraintLayout cbPaymentTypePrepay, final LinearLayout layHistory, final RecyclerView layoutDateSetting, final AppCompatTextView rvHistory, final View tvHistoryDateRange) {
        // One tracked slot, as in the other bases that hold a HeaderBinding.
        super((Object)_bindingComponent, _root, 1);
        this.handler = handler;
        this.baseHeader = baseHeader;
        this.cbPaymentTypeCard = cbPaymentTypeCard;
        this.cbPaymentTypeCash = cbPaymentTypeCash;
        this.cbPaymentTypePrepay = cbPaymentTypePrepay;
        this.layHistory = layHistory;
        this.layoutDateSetting = layoutDateSetting;
        this.rvHistory = rvHistory;
        this.tvHistoryDateRange = tvHistoryDateRange;
    }

    /**
     * Abstract, so the subclass decides how a new filter marks its views dirty.
     */
    public abstract void setHistoryFilter(final PastOrderHistoryViewModel p0);
}
