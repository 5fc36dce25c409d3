/*
 * Base binding for the income tax return references screen. It keeps the included header binding,
 * a button, a guide row, the date and range-total text views and one plain view. It also holds the
 * IncomeTaxReturnData that the subclass binds in setData. The constructor only stores the views it
 * is given; which layout view fills each field is decided by the concrete subclass's index
 * mapping.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import incometax.IncomeTaxReturnData;

public abstract class AbstractIncomeTaxReturnReferencesBinding extends ViewDataBinding {

    public IncomeTaxReturnData mData;
    public final HeaderBinding header;
    public final AppCompatButton baseHeader;
    public final LinearLayout btnIncomeTaxReturnReferencesRedirectToGuide;
    public final AppCompatTextView ivInformation1;
    public final AppCompatTextView layIncomeTaxReturnReferencesSetDate;
    public final AppCompatTextView layIncomeTaxReturnReferencesTotalIncomeInRange;
    public final AppCompatTextView layIncomeTaxReturnReferencesTotalOrderCostInRange;
    public final AppCompatTextView layIncomeTaxReturnReferencesTotalOrderFeeInRange;
    /**
     * This is the only total declared as a plain View rather than AppCompatTextView, so setting
     * text on it needs a cast.
     */
    public final View layIncomeTaxReturnReferencesTotalWithholdingTaxInRange;

    public abstract void setData(IncomeTaxReturnData incomeTaxReturnData);

    public AbstractIncomeTaxReturnReferencesBinding(Object bindingComponent, View root, HeaderBinding headerBinding, AppCompatButton baseHeader, LinearLayout btnIncomeTaxReturnReferencesRedirectToGuide, AppCompatTextView ivInformation1, AppCompatTextView layIncomeTaxReturnReferencesSetDate, AppCompatTextView layIncomeTaxReturnReferencesTotalIncomeInRange, AppCompatTextView layIncomeTaxReturnReferencesTotalOrderCostInRange, AppCompatTextView layIncomeTaxReturnReferencesTotalOrderFeeInRange, View layIncomeTaxReturnReferencesTotalWithholdingTaxInRange) {
        // One observer slot, with id 0, is allocated, so a subclass can register one observable
        // field on it.
        super(bindingComponent, root, 1);
        this.header = headerBinding;
        this.baseHeader = baseHeader;
        this.btnIncomeTaxReturnReferencesRedirectToGuide = btnIncomeTaxReturnReferencesRedirectToGuide;
        this.ivInformation1 = ivInformation1;
        this.layIncomeTaxReturnReferencesSetDate = layIncomeTaxReturnReferencesSetDate;
        this.layIncomeTaxReturnReferencesTotalIncomeInRange = layIncomeTaxReturnReferencesTotalIncomeInRange;
        this.layIncomeTaxReturnReferencesTotalOrderCostInRange = layIncomeTaxReturnReferencesTotalOrderCostInRange;
        this.layIncomeTaxReturnReferencesTotalOrderFeeInRange = layIncomeTaxReturnReferencesTotalOrderFeeInRange;
        this.layIncomeTaxReturnReferencesTotalWithholdingTaxInRange = layIncomeTaxReturnReferencesTotalWithholdingTaxInRange;
    }
}
