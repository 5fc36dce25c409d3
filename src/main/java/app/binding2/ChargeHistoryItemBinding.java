/*
 * Base data binding for one charge-history row. It holds the amount, title, date, memo and type
 * text views that the constructor receives, and declares no bound variables.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ChargeHistoryItemBinding extends ViewDataBinding {
    public final AppCompatTextView amountText;
    public final AppCompatTextView chargeDateText;
    public final AppCompatTextView chargeMemoText;
    public final AppCompatTextView chargeTypeText;
    public final AppCompatTextView titleText;

    /**
     * Unlike the other bindings here, this constructor takes the root view first and the binding
     * component last, so callers must pass arguments in this order.
     */
    public ChargeHistoryItemBinding(View root, AppCompatTextView amountText, AppCompatTextView titleText, AppCompatTextView chargeDateText, AppCompatTextView chargeMemoText, AppCompatTextView chargeTypeText, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.amountText = amountText;
        this.titleText = titleText;
        this.chargeDateText = chargeDateText;
        this.chargeMemoText = chargeMemoText;
        this.chargeTypeText = chargeTypeText;
    }
}
