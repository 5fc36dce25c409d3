/*
 * Abstract base for a payment screen binding. It holds the included header binding and the
 * buttons, edits, groups, labels, lists and spinners of the card, cash and division payment modes,
 * plus the PaymentViewModel variable. A subclass builds it with the mapped views and implements
 * setViewModel. The getters expose several of those fields under other names, and
 * getRemainAmountLabel looks its view up by id instead of using a field. The 7 passed to the
 * superclass constructor is the number of local observable fields the binding may track.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.viewmodel.PaymentViewModel;
import herodv.melneren.driver.mobileapp.R;

public abstract class PaymentBinding extends ViewDataBinding {
    /**
     * The included header's binding, not a view.
     */
    public final HeaderBinding headerBinding;
    public final AppCompatButton baseHeaderButton;
    public final AppCompatTextView payButton;
    public final AppCompatButton typeCardButton;
    public final AppCompatButton typeCashButton;
    public final AppCompatButton typeDivisionButton;
    public final AppCompatEditText typeDivisionEdit;
    public final AppCompatEditText divisionPaymentAmountEdit;
    public final Group divisionTaxFreeGroup;
    public final Group paymentCardGroup;
    public final Group paymentCashGroup;
    public final Group paymentDivisionGroup;
    public final AppCompatTextView divisionCardLabel;
    public final AppCompatTextView cancelHintLabel;
    public final AppCompatTextView cardHint1Label;
    public final AppCompatTextView cardHint2Label;
    public final ConstraintLayout cashHintLayout;
    public final AppCompatTextView cashHint2Label;
    public final AppCompatRadioButton divisionCardHintButton;
    public final AppCompatRadioButton divisionAmountButton;
    public final RecyclerView divisionTaxFreeList;
    public final AppCompatSpinner divisionPaymentTypeSpinner;
    public final AppCompatSpinner totalPriceSpinner;
    public final AppCompatSpinner remainAmountSpinner;
    public final AppCompatTextView remainTaxFreeLabel;
    /**
     * Typed as a plain View, so a caller needing text methods must cast it.
     */
    public final View labelTaxFreeCost;
    /**
     * Unlike the view fields it is not final, and it stays null until assigned.
     */
    public PaymentViewModel viewModel;
    
    /**
     * Each parameter is stored in the field of the same name. The argument order must match the
     * subclass call, because the compiler cannot tell apart parameters of the same view type.
     */
    public PaymentBinding(final Object bindingComponent, final View root, final HeaderBinding headerBinding, final AppCompatButton baseHeaderButton, final AppCompatTextView payButton, final AppCompatButton typeCardButton, final AppCompatButton typeCashButton, final AppCompatButton typeDivisionButton, final AppCompatEditText typeDivisionEdit, final AppCompatEditText divisionPaymentAmountEdit, final Group divisionTaxFreeGroup, final Group paymentCardGroup, final Group paymentCashGroup, final Group paymentDivisionGroup, final AppCompatTextView divisionCardLabel, final AppCompatTextView cancelHintLabel, final AppCompatTextView cardHint1Label, final AppCompatTextView cardHint2Label, final ConstraintLayout cashHintLayout, final AppCompatTextView cashHint2Label, final AppCompatRadioButton divisionCardHintButton, final AppCompatRadioButton divisionAmountButton, final RecyclerView divisionTaxFreeList, final AppCompatSpinner divisionPaymentTypeSpinner, final AppCompatSpinner totalPriceSpinner, final AppCompatSpinner remainAmountSpinner, final AppCompatTextView remainTaxFreeLabel, final View labelTaxFreeCost) {
        super(bindingComponent, root, 7);
        this.headerBinding = headerBinding;
        this.baseHeaderButton = baseHeaderButton;
        this.payButton = payButton;
        this.typeCardButton = typeCardButton;
        this.typeCashButton = typeCashButton;
        this.typeDivisionButton = typeDivisionButton;
        this.typeDivisionEdit = typeDivisionEdit;
        this.divisionPaymentAmountEdit = divisionPaymentAmountEdit;
        this.divisionTaxFreeGroup = divisionTaxFreeGroup;
        this.paymentCardGroup = paymentCardGroup;
        this.paymentCashGroup = paymentCashGroup;
        this.paymentDivisionGroup = paymentDivisionGroup;
        this.divisionCardLabel = divisionCardLabel;
        this.cancelHintLabel = cancelHintLabel;
        this.cardHint1Label = cardHint1Label;
        this.cardHint2Label = cardHint2Label;
        this.cashHintLayout = cashHintLayout;
        this.cashHint2Label = cashHint2Label;
        this.divisionCardHintButton = divisionCardHintButton;
        this.divisionAmountButton = divisionAmountButton;
        this.divisionTaxFreeList = divisionTaxFreeList;
        this.divisionPaymentTypeSpinner = divisionPaymentTypeSpinner;
        this.totalPriceSpinner = totalPriceSpinner;
        this.remainAmountSpinner = remainAmountSpinner;
        this.remainTaxFreeLabel = remainTaxFreeLabel;
        this.labelTaxFreeCost = labelTaxFreeCost;
    }
    
    // The subclass passes the views by id: the pay button (tag binding_16), btnRefreshPayment,
    // spinnerInstallment1 and spinnerInstallment2 land in these fields.
    public AppCompatButton getBtnPay() {
        // Returns baseHeaderButton itself, so both names lead to the same view.
        return baseHeaderButton;
    }

    public AppCompatTextView getBtnRefreshPayment() {
        // Returns payButton, which is a text view rather than a button.
        return payButton;
    }

    // The remaining amount, under "결제할 금액": the view labelPaymentTotalPrice, since the binding writes
    // the order's total into the label of tag binding_1 (cashHint2Label).
    public AppCompatTextView getRemainAmountLabel() {
        // Searched in the root tree on every call, not cached; findViewById returns null if no
        // view in the tree has that id.
        return getRoot().findViewById(R.id.labelPaymentTotalPrice);
    }

    /**
     * The two installment getters return divisionPaymentTypeSpinner and totalPriceSpinner;
     * remainAmountSpinner has no getter of its own.
     */
    public AppCompatSpinner getSpinnerInstallment1() {
        return divisionPaymentTypeSpinner;
    }

    public AppCompatSpinner getSpinnerInstallment2() {
        return totalPriceSpinner;
    }

    /**
     * Implemented by the subclass; this is the entry through which the screen's view model reaches
     * the binding.
     */
    public abstract void setViewModel(final PaymentViewModel viewModel);
}
