/*
 * Abstract binding for a withdrawal form, holding an included header binding and thirteen views.
 * These are a check box, two edit texts, an image view, two ConstraintLayouts, six text views and
 * one plain view. It declares no variables, so it only exposes these references to its subclass
 * and callers.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WithdrawBinding extends ViewDataBinding {

    public final HeaderBinding withdrawHeader;

    /**
     * Its checked state is not bound here; any listener comes from the code that uses this
     * binding.
     */
    public final AppCompatCheckBox cbWithdrawRequestAll;

    /**
     * Input is not read or parsed by this binding; callers read the text themselves.
     */
    public final AppCompatEditText etWithdrawRequestAmount;

    public final AppCompatEditText etWithdrawRequestMemo;

    public final AppCompatImageView etWithdrawRequestMemoIcon;

    public final ConstraintLayout ivBankIcon;

    public final ConstraintLayout layAccountInfo;

    public final AppCompatTextView layActivityWithdraw;

    public final AppCompatTextView layRemain;

    public final AppCompatTextView layRemainMinimum;

    public final AppCompatTextView tvAccountNumber;

    public final AppCompatTextView tvBankName;

    public final AppCompatTextView tvLabelAccountInfo;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View tvLabelNoAccountGuide;

    /**
     * Views are assigned by position, so the subclass must pass them in exactly this order.
     */
    public WithdrawBinding(Object bindingComponent, View root,
            HeaderBinding withdrawHeader,
            AppCompatCheckBox cbWithdrawRequestAll,
            AppCompatEditText etWithdrawRequestAmount,
            AppCompatEditText etWithdrawRequestMemo,
            AppCompatImageView etWithdrawRequestMemoIcon,
            ConstraintLayout ivBankIcon,
            ConstraintLayout layAccountInfo,
            AppCompatTextView layActivityWithdraw,
            AppCompatTextView layRemain,
            AppCompatTextView layRemainMinimum,
            AppCompatTextView tvAccountNumber,
            AppCompatTextView tvBankName,
            AppCompatTextView tvLabelAccountInfo,
            View tvLabelNoAccountGuide
    ) {
        // Reserves one local field slot for observation, as do the other bindings here that hold
        // an included HeaderBinding.
        super(bindingComponent, root, 1);
        this.withdrawHeader = withdrawHeader;
        this.cbWithdrawRequestAll = cbWithdrawRequestAll;
        this.etWithdrawRequestAmount = etWithdrawRequestAmount;
        this.etWithdrawRequestMemo = etWithdrawRequestMemo;
        this.etWithdrawRequestMemoIcon = etWithdrawRequestMemoIcon;
        this.ivBankIcon = ivBankIcon;
        this.layAccountInfo = layAccountInfo;
        this.layActivityWithdraw = layActivityWithdraw;
        this.layRemain = layRemain;
        this.layRemainMinimum = layRemainMinimum;
        this.tvAccountNumber = tvAccountNumber;
        this.tvBankName = tvBankName;
        this.tvLabelAccountInfo = tvLabelAccountInfo;
        this.tvLabelNoAccountGuide = tvLabelNoAccountGuide;
    }
}
