/*
 * Abstract holder for a withdraw request dialog's views: two buttons, five text views and five
 * plain Views, each stored once in a final field by the constructor. It binds no variables and
 * adds no rebinding logic, leaving both to a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WithdrawRequestDialogBinding extends ViewDataBinding {
    public final AppCompatButton btnDialogWithdrawCancel;
    public final AppCompatButton btnDialogWithdrawRequest;
    /**
     * A text view rather than a button, despite the btn prefix.
     */
    public final AppCompatTextView btnDialogWithdrawRequestClose;
    public final AppCompatTextView labelRequestMemo;
    public final AppCompatTextView tvDialogRequestWithdrawAccountNum;
    public final AppCompatTextView tvDialogRequestWithdrawAccountOwner;
    public final AppCompatTextView tvDialogRequestWithdrawBankName;
    /**
     * The remaining fields from here down are typed as plain View, so widget-specific calls on
     * them need a cast.
     */
    public final View tvDialogRequestWithdrawTitle;
    public final View tvDialogWithdrawRequestAmount;
    public final View tvDialogWithdrawRequestMemo;
    public final View vBorder1;
    public final View vBorder2;

    /**
     * Parameter order mirrors the field list; five parameters are text views and five are plain
     * Views, so swapping two of the same type still compiles.
     */
    public WithdrawRequestDialogBinding(Object bindingComponent, View root, AppCompatButton btnDialogWithdrawCancel, AppCompatButton btnDialogWithdrawRequest, AppCompatTextView btnDialogWithdrawRequestClose, AppCompatTextView labelRequestMemo, AppCompatTextView tvDialogRequestWithdrawAccountNum, AppCompatTextView tvDialogRequestWithdrawAccountOwner, AppCompatTextView tvDialogRequestWithdrawBankName, View tvDialogRequestWithdrawTitle, View tvDialogWithdrawRequestAmount, View tvDialogWithdrawRequestMemo, View vBorder1, View vBorder2) {
        // A local field count of 0 means no observable objects are tracked for this layout.
        super(bindingComponent, root, 0);
        this.btnDialogWithdrawCancel = btnDialogWithdrawCancel;
        this.btnDialogWithdrawRequest = btnDialogWithdrawRequest;
        this.btnDialogWithdrawRequestClose = btnDialogWithdrawRequestClose;
        this.labelRequestMemo = labelRequestMemo;
        this.tvDialogRequestWithdrawAccountNum = tvDialogRequestWithdrawAccountNum;
        this.tvDialogRequestWithdrawAccountOwner = tvDialogRequestWithdrawAccountOwner;
        this.tvDialogRequestWithdrawBankName = tvDialogRequestWithdrawBankName;
        this.tvDialogRequestWithdrawTitle = tvDialogRequestWithdrawTitle;
        this.tvDialogWithdrawRequestAmount = tvDialogWithdrawRequestAmount;
        this.tvDialogWithdrawRequestMemo = tvDialogWithdrawRequestMemo;
        this.vBorder1 = vBorder1;
        this.vBorder2 = vBorder2;
    }
}
