package app.binding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the payment dialog binding. Every view reference is final and set once by the
 * constructor, so a subclass must supply all of them when it is built.
 */
public abstract class PaymentDialogBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton btnDialogPaymentConfirm;
    public final androidx.appcompat.widget.AppCompatButton btnChange;
    public final androidx.appcompat.widget.AppCompatCheckBox btnDialogPaymentCancel;
    public final androidx.appcompat.widget.AppCompatEditText cbTaxfreeCost;

    public final androidx.appcompat.widget.AppCompatEditText etPaymentPay;

    public final androidx.appcompat.widget.AppCompatRadioButton etTaxfreeCost;

    public final androidx.appcompat.widget.AppCompatRadioButton rbDialogPaymentTypeCard;

    public final androidx.appcompat.widget.AppCompatRadioButton rbDialogPaymentTypeCash;

    public final RadioGroup rbDialogPaymentTypePrepay;

    public final androidx.appcompat.widget.AppCompatTextView rgDialogPaymentType;


    public final View taxfreeCostChangeWarning;


    /**
     * Each argument is stored exactly as given, null included, with no checks.
     * PaymentDialogBinding must pass the views in this parameter order. Several parameters share a
     * type, so swapping two of them still compiles.
     */
    public PaymentDialogBindingBase(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatButton btnDialogPaymentConfirm, androidx.appcompat.widget.AppCompatButton btnChange, androidx.appcompat.widget.AppCompatCheckBox btnDialogPaymentCancel, androidx.appcompat.widget.AppCompatEditText cbTaxfreeCost, androidx.appcompat.widget.AppCompatEditText etPaymentPay, androidx.appcompat.widget.AppCompatRadioButton etTaxfreeCost, androidx.appcompat.widget.AppCompatRadioButton rbDialogPaymentTypeCard, androidx.appcompat.widget.AppCompatRadioButton rbDialogPaymentTypeCash, RadioGroup rbDialogPaymentTypePrepay, androidx.appcompat.widget.AppCompatTextView rgDialogPaymentType, View taxfreeCostChangeWarning) {
        super(_bindingComponent, _root, 0);
        this.btnDialogPaymentConfirm = btnDialogPaymentConfirm;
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
    }

}
