/*
 * Binds the contract screen. The static tables tell mapBindings which of 27 slots each view goes
 * into, with slot 1 taken by the included header layout, and the constructor hands the typed views
 * to ContractBaseBinding. Changes are recorded as bits in dirtyFlags under a lock and applied in
 * executeBindings, which drives only the header: it sets the header's checked state and title on a
 * full rebind and passes the view model on as the header's model. Setting the view model through
 * setViewModel, or through setVariable with id 23, flags bit 0x2 and requests a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.contract.viewmodel.ContractViewModel;
import herodv.melneren.driver.mobileapp.R;

public final class ContractActivityBinding extends ContractBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIdMap;

  static {
    // 27 is the slot count and must equal the size passed to mapBindings in the constructor.
    includedLayouts = new ViewDataBinding.IncludedLayouts(27);
    // The root in slot 0 includes layout_base_header, and that layout's binding is stored in slot
    // 1. Slots 2 to 26 come from viewIdMap below.
    includedLayouts.setIncludes(0, new String[] { "layout_base_header" }, new int[] { 1 }, new int[] { R.layout.layout_base_header });
    viewIdMap = new SparseIntArray();
    viewIdMap.put(herodv.melneren.driver.mobileapp.R.id.scrollView, 2);
    viewIdMap.put(R.id.layoutContractContent, 3);
    viewIdMap.put(R.id.layoutDriverInfo, 4);
    viewIdMap.put(R.id.labelContractDate, 5);
    viewIdMap.put(R.id.contractDate, 6);
    viewIdMap.put(R.id.labelDriverName, 7);
    viewIdMap.put(R.id.driverName, 8);
    viewIdMap.put(R.id.labelSocialNumber, 9);
    viewIdMap.put(R.id.socialNumber, 10);
    viewIdMap.put(R.id.labelCompanyName, 11);
    viewIdMap.put(R.id.companyName, 12);
    viewIdMap.put(R.id.labelPhoneNumber, 13);
    viewIdMap.put(R.id.phoneNumber, 14);
    viewIdMap.put(R.id.labelBankName, 15);
    viewIdMap.put(R.id.bankName, 16);
    viewIdMap.put(R.id.labelAccountNumber, 17);
    viewIdMap.put(R.id.accountNumber, 18);
    viewIdMap.put(R.id.labelAccountPersonName, 19);
    viewIdMap.put(R.id.accountPersonName, 20);
    viewIdMap.put(R.id.labelContractAgreement, 21);
    viewIdMap.put(R.id.contractContent, 22);
    viewIdMap.put(R.id.cbAgreement, 23);
    viewIdMap.put(R.id.contractDate2, 24);
    viewIdMap.put(R.id.restrictWarning, 25);
    viewIdMap.put(R.id.btnApprove, 26);
  };

  /**
   * Starts with every bit set. The constructor's invalidateAll() replaces it with 4 before the
   * constructor returns.
   */
  public long dirtyFlags = -1;

  public ContractActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewIdMap));
  }

  private ContractActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts pick slots in the order of ContractBaseBinding's parameters. For example, slot 18
    // (accountNumber) becomes accountNumberText and slot 1 becomes the header binding, so changing
    // either list means changing the other.
    super(bindingComponent, root, ((AppCompatTextView) bindings[18]), ((AppCompatTextView) bindings[20]), ((AppCompatTextView) bindings[16]), ((HeaderBinding) bindings[1]), ((AppCompatButton) bindings[26]), ((AppCompatCheckBox) bindings[23]), ((AppCompatTextView) bindings[12]), ((AppCompatTextView) bindings[22]), ((AppCompatTextView) bindings[6]), ((AppCompatTextView) bindings[24]), ((AppCompatTextView) bindings[8]), ((AppCompatTextView) bindings[14]), ((AppCompatTextView) bindings[10]));
    ViewDataBinding headerLayout = this.headerLayout;
    if (headerLayout != null) {
        // Makes this binding the header's parent, so rebind requests from the header go through
        // this one.
        setContainedBinding(headerLayout);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets a lookup from the root view, such as DataBindingUtil.getBinding, return this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags in one locked step. A change flagged during the rest of this
      // pass then sets a new bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContractViewModel viewModel = this.viewModel;
    // Bit 0x4 comes only from invalidateAll(), so the header's checked state and title are set once per full
    // rebind; checked true hides the header's back view.
    if ((dirtyFlags & 0x4) != 0) {
        this.headerLayout.setChecked(java.lang.Boolean.TRUE);
        StringResourceBinder.setStringResource(getRoot(), R.string.contractActivityTitle, headerLayout);
    }
    // Mask 0x6 covers a full rebind (0x4) and a new view model (0x2). After setViewModel alone the
    // flags are 0x2, so only this branch runs and the header's title and checked state keep their
    // values.
    if ((dirtyFlags & 0x6) != 0) {
        this.headerLayout.setModel(viewModel);
    }
    // Runs the header's own pending bindings now, so the header shows the values just set within
    // the same pass.
    executeBindingsOn(this.headerLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included header also counts, since executeBindings applies it.
    if (headerLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, which drops bits already set, because a full rebind covers them.
      dirtyFlags = 4;
    }
    // The header is invalidated as well, so all of its views are rebound on the next pass.
    headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int handler) {
    boolean changed = false;
    // Only local field 0 is observed. Any other id reports no change.
    if (fieldId != 0) {
      return false;
    }
    HeaderBinding headerLayout = (HeaderBinding) object;
    // Handler 0 marks bit 0x1 and returns true. Other handlers leave the flags alone and return
    // false.
    if (handler == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public void setViewModel(ContractViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2;
    }
    // 23 is the same id that setVariable accepts for the view model.
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 23 routes to setViewModel, and a value that is not a ContractViewModel throws
    // ClassCastException at the cast. Other ids return false, so the caller learns the variable is
    // not part of this layout.
    if (23 == variableId) {
      setViewModel((ContractViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
