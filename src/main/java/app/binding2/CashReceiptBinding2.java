/*
 * Binds an ApprovedPayment onto a cash-receipt view: the title, the formatted request amount, the
 * body text and the tax-free cost, plus whether the cancel button, the body label and the tax-free
 * label are shown. Setting the payment marks a dirty bit and requests a rebind. executeBindings
 * later takes a snapshot of the bits under the lock and, when either payment bit is set,
 * recomputes every text and visibility from the current payment. The constructor ends with
 * invalidateAll, so the first pass fills the views even before any payment is set, with a zero
 * amount and no title.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

import java.text.DecimalFormat;

import payment.TransactionType;
import melneren.driver.mobileapp.payment.model.ApprovedPayment;
import ui.ViewUtils;

public final class CashReceiptBinding2 extends CashReceiptBinding {
    
    /**
     * Slots 6 to 14 are found by view id. The remaining slots, 0 to 5, are left for mapBindings to
     * find by layout tag.
     */
    public static final SparseIntArray VIEW_IDS;
    
    // fields
    public long dirtyFlags = -1L;
    /**
     * Slot 5 is the one view that executeBindings writes but that is not passed to the superclass
     * constructor, so this class keeps its own reference to it.
     */
    private final AppCompatTextView taxFreeCostLabel;
    
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnExtraFunction, 6);
        VIEW_IDS.put(R.id.layCashReceipt, 7);
        VIEW_IDS.put(R.id.labelCashReceiptType, 8);
        VIEW_IDS.put(R.id.rgCashReceiptType, 9);
        VIEW_IDS.put(R.id.rbCashReceiptTypeConsumer, 10);
        VIEW_IDS.put(R.id.rbCashReceiptTypeBusiness, 11);
        VIEW_IDS.put(R.id.etCashReceiptNumber, 12);
        VIEW_IDS.put(R.id.btnIssueCashReceipt, 13);
        VIEW_IDS.put(R.id.vLine, 14);
    }
    
    public CashReceiptBinding2(DataBindingComponent bindingComponent, View root) {
        
        // Fifteen slots and no included layouts. mapBindings walks root and fills the array that
        // the private constructor then casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, CashReceiptBinding2.VIEW_IDS));
    }

    private CashReceiptBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is passed twice, once as a ConstraintLayout and once as a plain View, so both
        // superclass fields refer to the same view.
        super(bindingComponent, root, (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[1], (AppCompatEditText)bindings[12], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (ConstraintLayout)bindings[7], (RadioGroup)bindings[9], (View)bindings[7]);
        // Each field holds the view its name says (labelPayType has no view of its own: the panel); the tax-free label has no field.
        this.taxFreeCostLabel = (AppCompatTextView)bindings[5];
        
        final AppCompatTextView cashReceiptTypeLabel = (AppCompatTextView)bindings[8];
        final AppCompatRadioButton businessButton = (AppCompatRadioButton)bindings[11];
        final AppCompatRadioButton consumerButton = (AppCompatRadioButton)bindings[10];
        
        // Views found by layout tag have their tags cleared once they are mapped, because the
        // fields now hold the references.
        this.btnStartCancelPayment.setTag(null);
        this.labelCashReceiptTitle.setTag(null);
        this.labelPayNumber.setTag(null);
        this.labelPayAmount.setTag(null);
        this.taxFreeCostLabel.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Stores this binding on root under the library's dataBinding key, which is where the
        // library looks when asked for the binding of a view that is already bound.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        // Sets bit 0x2, so the first executeBindings fills every text and visibility.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        
        // The snapshot is taken and the field cleared under the same lock the setters use, so a
        // payment set while a pass runs raises a fresh bit and schedules another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        final ApprovedPayment approvedPayment = this.approvedPayment;
        String requestAmountText = null;
        // Both bits feed one group: a new payment (0x1) or invalidateAll (0x2) recomputes
        // everything, and with neither set no view is touched.
        final long paymentFlags = 0x3L & dirtyFlags;
        String dataTitle;
        boolean showRequestTypeIcon;
        boolean hasTaxFreeCost;
        boolean hasDataBody;
        String taxFreeCostText;
        String dataBody;
        
        if (paymentFlags != 0x0L) {
            
            final TransactionType.Companion lookup = TransactionType.Companion;
            String body = null;
            int requestAmount;
            int payRequestType;
            int taxFreeCost;
            
            // A null payment yields zero amounts, type 0 and no title. The amount then reads 0원,
            // and the cancel button and tax-free label are hidden.
            if (approvedPayment != null) {
                
                body = approvedPayment.getDataBody();
                requestAmount = approvedPayment.getRequestAmount();
                dataTitle = approvedPayment.getDataTitle();
                payRequestType = approvedPayment.getPayRequestType();
                taxFreeCost = approvedPayment.getTaxFreeCost();
            } else {
                
                requestAmount = 0;
                payRequestType = 0;
                taxFreeCost = 0;
                dataTitle = null;
            }
            
            final boolean bodyEmpty = body != null ? body.isEmpty() : false;
            // Groups thousands with the default locale's separator and appends 원; for example,
            // 1234567 gives 1,234,567원 where that separator is a comma. The result becomes the
            // argument of the request_amount_format string.
            final String amountText = (new DecimalFormat("#,###").format(Integer.valueOf(requestAmount)) + "원");
            // The cancel button shows only for request type 1. Any other value, including the 0
            // used for a null payment, hides it.
            showRequestTypeIcon = payRequestType == 1;
            final String costText = (new DecimalFormat("#,###").format(Integer.valueOf(taxFreeCost)) + "원");
            // Only a tax-free cost above zero shows its label; zero or a negative value hides it.
            hasTaxFreeCost = taxFreeCost > 0;
            hasDataBody = !bodyEmpty;
            
            // Each format string is read from the resources of the view it fills.
            requestAmountText = String.format(this.labelPayAmount.getResources().getString(R.string.request_amount_format), amountText);
            taxFreeCostText = String.format(this.taxFreeCostLabel.getResources().getString(R.string.request_taxfree_cost_format), costText);
            dataBody = body;
        } else {
            
            // These defaults exist only to satisfy Java's definite-assignment rule. The block
            // below runs on the same condition, so these values are never written to views.
            showRequestTypeIcon = false;
            hasTaxFreeCost = false;
            hasDataBody = false;
            dataBody = null;
            dataTitle = null;
            taxFreeCostText = null;
        }
        
        if (paymentFlags != 0x0L) {
            
            ViewUtils.setVisible(this.btnStartCancelPayment, showRequestTypeIcon);
            
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPayAmount, requestAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPayNumber, dataBody);
            ViewUtils.setVisible(this.labelPayNumber, hasDataBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelCashReceiptTitle, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxFreeCostLabel, taxFreeCostText);
            ViewUtils.setVisible(this.taxFreeCostLabel, hasTaxFreeCost);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            
            // Reports pending work while any dirty bit is set; this binding has no child bindings
            // to ask.
            if (this.dirtyFlags != 0L) return true;
            
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 0x2 alone already makes the next pass
            // recompute everything.
            this.dirtyFlags = 0x2L;
        }
        
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because this binding reacts only to setApprovedPayment and not to
        // changes inside the payment object.
        return false;
    }
    
    @Override
    public final void setApprovedPayment(final ApprovedPayment approvedPayment) {
        // The field is written before the bit, so the pass that sees 0x1 reads this payment. The
        // notify id 19 is the same id that setVariable dispatches on.
        this.approvedPayment = approvedPayment;
        
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 19 routes to setApprovedPayment, and the cast throws ClassCastException for an object of
    // another type. Any other id returns false to tell the caller the variable is not handled.
    if (19 == variableId) {
      setApprovedPayment((ApprovedPayment) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
