/*
 * Declares the base binding for the contract screen. A subclass locates the account, bank,
 * company, contract, date and driver text views, the header binding, the submit button and the
 * agreement checkbox, and passes them to the constructor, which stores each in a final field. The
 * view model field is assigned through the abstract setViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.contract.viewmodel.ContractViewModel;

public abstract class ContractBaseBinding extends ViewDataBinding {
  public final AppCompatTextView accountNumberText;

  public final AppCompatTextView accountPersonNameText;

  public final AppCompatTextView bankNameText;

  public final HeaderBinding headerLayout;

  public final AppCompatButton submitButton;

  public final AppCompatCheckBox approveCheckBox;

  public final AppCompatTextView agreementText;

  public final AppCompatTextView companyNameText;

  public final AppCompatTextView contractContentText;

  public final AppCompatTextView contractDateText;

  public final AppCompatTextView contractDate2Text;

  public final AppCompatTextView driverNameText;

  public final AppCompatTextView labelAccountNumberText;

  /**
   * Read by ContractActivityBinding.executeBindings and passed on as the header's model. It is
   * null until a view model is set.
   */
  public ContractViewModel viewModel;

  /**
   * Parameter order must match the casts in ContractActivityBinding's constructor, which pulls
   * each view from its slot in that order. Adding or moving a parameter means updating that list.
   */
  public ContractBaseBinding(Object _bindingComponent, View _root, AppCompatTextView accountNumberText,
      AppCompatTextView accountPersonNameText, AppCompatTextView bankNameText, HeaderBinding headerLayout,
      AppCompatButton submitButton, AppCompatCheckBox approveCheckBox, AppCompatTextView agreementText,
      AppCompatTextView companyNameText, AppCompatTextView contractContentText,
      AppCompatTextView contractDateText, AppCompatTextView contractDate2Text,
      AppCompatTextView driverNameText, AppCompatTextView labelAccountNumberText) {
    // One observed local field slot. ContractActivityBinding's onFieldChange handles only field id
    // 0.
    super(_bindingComponent, _root, 1);
    this.accountNumberText = accountNumberText;
    this.accountPersonNameText = accountPersonNameText;
    this.bankNameText = bankNameText;
    this.headerLayout = headerLayout;
    this.submitButton = submitButton;
    this.approveCheckBox = approveCheckBox;
    this.agreementText = agreementText;
    this.companyNameText = companyNameText;
    this.contractContentText = contractContentText;
    this.contractDateText = contractDateText;
    this.contractDate2Text = contractDate2Text;
    this.driverNameText = driverNameText;
    this.labelAccountNumberText = labelAccountNumberText;
  }

  public abstract void setViewModel(ContractViewModel viewModel);
}
