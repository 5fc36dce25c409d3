/*
 * Holds a payment dialog's views as public final fields, so code using the binding can reach them
 * directly. The views are two buttons, a checkbox, two edit texts, a radio group with three radio
 * buttons, a text view and a plain view. Only a subclass can build it, passing views already found
 * in the layout. Each field is set once in the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentDialogBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton btnChange;
    public final androidx.appcompat.widget.AppCompatButton btnDialogPaymentCancel;
    public final androidx.appcompat.widget.AppCompatCheckBox cbTaxfreeCost;
    public final androidx.appcompat.widget.AppCompatEditText etPaymentPay;

    public final androidx.appcompat.widget.AppCompatEditText etTaxfreeCost;

    public final androidx.appcompat.widget.AppCompatRadioButton rbDialogPaymentTypeCard;

    public final androidx.appcompat.widget.AppCompatRadioButton rbDialogPaymentTypeCash;

    public final androidx.appcompat.widget.AppCompatRadioButton rbDialogPaymentTypePrepay;

    public final RadioGroup rgDialogPaymentType;

    public final androidx.appcompat.widget.AppCompatTextView taxfreeCostChangeWarning;


    public final View vLine01;


    public PaymentDialogBindingBase(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatButton btnChange, androidx.appcompat.widget.AppCompatButton btnDialogPaymentCancel, androidx.appcompat.widget.AppCompatCheckBox cbTaxfreeCost, androidx.appcompat.widget.AppCompatEditText etPaymentPay, androidx.appcompat.widget.AppCompatEditText etTaxfreeCost, androidx.appcompat.widget.AppCompatRadioButton rbDialogPaymentTypeCard, androidx.appcompat.widget.AppCompatRadioButton rbDialogPaymentTypeCash, androidx.appcompat.widget.AppCompatRadioButton rbDialogPaymentTypePrepay, RadioGroup rgDialogPaymentType, androidx.appcompat.widget.AppCompatTextView taxfreeCostChangeWarning, View vLine01) {
        // The final 0 tells ViewDataBinding that no observable local fields are tracked, so no
        // change listeners are registered. Each argument is then stored as given in the field of
        // the same name, and a null argument leaves its field null.
        super(_bindingComponent, _root, 0);
        this.btnChange = btnChange;
        this.btnDialogPaymentCancel = btnDialogPaymentCancel;
        this.cbTaxfreeCost = cbTaxfreeCost;
        this.etPaymentPay = etPaymentPay;
        this.etTaxfreeCost = etTaxfreeCost;
        this.rbDialogPaymentTypeCard = rbDialogPaymentTypeCard;
        this.rbDialogPaymentTypeCash = rbDialogPaymentTypeCash;
        this.rbDialogPaymentTypePrepay = rbDialogPaymentTypePrepay;
        this.rgDialogPaymentType = rgDialogPaymentType;
        this.taxfreeCostChangeWarning = taxfreeCostChangeWarning;
        this.vLine01 = vLine01;
    }

}
