/*
 * Holds the views of an alert dialog layout in public final fields, so callers can reach them
 * directly after inflation. The constructor receives each view already located by a subclass and
 * passes the root and binding component up to ViewDataBinding. It then stores each view in its
 * matching field. The class is abstract and keeps no state beyond these fixed view references, so
 * any rebinding logic must come from a concrete subclass.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AlertDialogBinding extends ViewDataBinding {
    public final AppCompatButton alertTitleButton;
    public final View alertBodyView;
    public final AppCompatTextView borderText;
    public final AppCompatTextView borderText2;
    public final AppCompatTextView cardInstallmentLabel;
    public final AppCompatTextView cashReceiptNumberLabel;
    public final AppCompatTextView cashReceiptTypeLabel;
    public final AppCompatTextView okButton;
    public final AppCompatTextView paymentAmountLabel;
    public final AppCompatTextView paymentTypeLabel;
    public final AppCompatTextView paymentVanLabel;
    public final View viewBackground;

    /**
     * Parameter order differs from field order: viewBackground comes first here but is the last
     * field, and okButton comes before the payment labels. A subclass must pass its views in this
     * parameter order, not in field order.
     */
    public AlertDialogBinding(Object bindingComponent, View root, View viewBackground, View alertBodyView,
            AppCompatButton alertTitleButton, AppCompatTextView borderText, AppCompatTextView borderText2,
            AppCompatTextView okButton, AppCompatTextView cardInstallmentLabel,
            AppCompatTextView cashReceiptNumberLabel, AppCompatTextView cashReceiptTypeLabel,
            AppCompatTextView paymentAmountLabel, AppCompatTextView paymentTypeLabel,
            AppCompatTextView paymentVanLabel) {
        // The zero local field count means this base class sets up no observers for LiveData or
        // observable fields.
        super(bindingComponent, root, 0);
        this.viewBackground = viewBackground;
        this.alertBodyView = alertBodyView;
        this.alertTitleButton = alertTitleButton;
        this.borderText = borderText;
        this.borderText2 = borderText2;
        this.okButton = okButton;
        this.cardInstallmentLabel = cardInstallmentLabel;
        this.cashReceiptNumberLabel = cashReceiptNumberLabel;
        this.cashReceiptTypeLabel = cashReceiptTypeLabel;
        this.paymentAmountLabel = paymentAmountLabel;
        this.paymentTypeLabel = paymentTypeLabel;
        this.paymentVanLabel = paymentVanLabel;
    }
}
