/*
 * Holds the eleven views of the cash receipt layout and an ApprovedPayment variable, as an
 * abstract base. The constructor only copies each view into its field. Any concrete binding has to
 * extend it and implement setApprovedPayment(), because the class is abstract.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.payment.model.ApprovedPayment;

public abstract class CashReceiptBinding extends ViewDataBinding {
    public final AppCompatTextView labelCashReceiptTitle;
    public final AppCompatTextView btnExtraFunction;
    public final AppCompatTextView btnIssueCashReceipt;
    public final AppCompatTextView btnStartCancelPayment;
    public final AppCompatEditText etCashReceiptNumber;
    public final AppCompatTextView labelCashReceiptType;
    public final AppCompatTextView labelPayAmount;
    public final AppCompatTextView labelPayNumber;
    public final ConstraintLayout labelPayType;
    public final RadioGroup labelTaxFreeCost;
    public final View layCashReceipt;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public ApprovedPayment approvedPayment;

    /**
     * Seven parameters are AppCompatTextView and the last accepts any View. Passing them out of
     * order compiles but binds the wrong views.
     */
    public CashReceiptBinding(final Object _bindingComponent, final View _root, final AppCompatTextView labelCashReceiptTitle, final AppCompatTextView btnExtraFunction, final AppCompatTextView btnIssueCashReceipt, final AppCompatTextView btnStartCancelPayment, final AppCompatEditText etCashReceiptNumber, final AppCompatTextView labelCashReceiptType, final AppCompatTextView labelPayAmount, final AppCompatTextView labelPayNumber, final ConstraintLayout labelPayType, final RadioGroup labelTaxFreeCost, final View layCashReceipt) {
        // The 0 is the number of observable slots the library allocates, so nothing is watched
        // through this base.
        super((Object)_bindingComponent, _root, 0);
        // Parameters and fields come in the same order, and each field is written exactly once, as
        // final fields require.
        this.labelCashReceiptTitle = labelCashReceiptTitle;
        this.btnExtraFunction = btnExtraFunction;
        this.btnIssueCashReceipt = btnIssueCashReceipt;
        this.btnStartCancelPayment = btnStartCancelPayment;
        this.etCashReceiptNumber = etCashReceiptNumber;
        this.labelCashReceiptType = labelCashReceiptType;
        this.labelPayAmount = labelPayAmount;
        this.labelPayNumber = labelPayNumber;
        this.labelPayType = labelPayType;
        this.labelTaxFreeCost = labelTaxFreeCost;
        this.layCashReceipt = layCashReceipt;
    }

    /**
     * Abstract, so each subclass decides how a new payment marks its views for rebinding.
     */
    public abstract void setApprovedPayment(final ApprovedPayment p0);
}
