/*
 * Binds the payment detail dialog. viewIdMap sends seventeen view ids to slots 1 to 17 of an
 * 18-slot array, with slot 0 holding the root. The constructor passes twelve of those views, the
 * payment detail labels and values, the two borders and the OK button, to AlertDialogBinding. The
 * layout has no variables or observed fields, so setVariable and onFieldChange always return false
 * and executeBindings only clears the flag set by invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import herodv.melneren.driver.mobileapp.R;

public final class PaymentDetailBinding extends AlertDialogBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.alertTitle, 1);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.border, 2);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.labelPaymentType, 3);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.tvPaymentType, 4);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.labelPaymentAmount, 5);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.tvPaymentRequestAmount, 6);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.labelPaymentVan, 7);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.tvVanCompanyName, 8);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.labelCardInstallment, 9);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.tvCardInstallment, 10);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.labelCashReceiptType, 11);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.tvCashReceiptType, 12);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.labelCashReceiptNumber, 13);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.tvCashReceiptNumber, 14);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.border2, 15);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.alertBody, 16);
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.btnOK, 17);
  };

  public long dirtyFlags = -1;

  public PaymentDetailBinding(DataBindingComponent bindingComponent, View root) {
    // 18 must be one more than the highest slot in viewIdMap, since slot 0 holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
  }

  private PaymentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow AlertDialogBinding's parameter order, starting with border (slot 2),
    // border2 (slot 15) and the OK button (slot 17). Adding a view means changing both the map and
    // this list.
    super(bindingComponent, root, ((View) bindings[2]), ((View) bindings[15]), ((AppCompatButton) bindings[17]), ((AppCompatTextView) bindings[9]), ((AppCompatTextView) bindings[13]), ((AppCompatTextView) bindings[11]), ((AppCompatTextView) bindings[10]), ((AppCompatTextView) bindings[14]), ((AppCompatTextView) bindings[12]), ((AppCompatTextView) bindings[6]), ((AppCompatTextView) bindings[4]), ((AppCompatTextView) bindings[8]));
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets a lookup from the root view return this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound from variables, so a pass only marks the binding clean.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int handler) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
