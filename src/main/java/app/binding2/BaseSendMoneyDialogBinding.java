/*
 * Abstract binding that holds the views of a send-money dialog: close and confirm buttons, an edit
 * text for the price, a shop-name text view and two plain views. It declares no variables, so the
 * dialog code must read and write these views itself.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSendMoneyDialogBinding extends ViewDataBinding {
    public final AppCompatButton btnClose;
    public final AppCompatButton btnConfirm;
    public final AppCompatEditText etDialogSendMoneyPrice;
    public final AppCompatTextView tvShopName;
    public final View tvLabelShopName;
    public final View dividerView;

    public BaseSendMoneyDialogBinding(Object bindingComponent, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView, View view2, View view3) {
        super(bindingComponent, view, 0);
        this.btnClose = appCompatButton;
        this.btnConfirm = appCompatButton2;
        this.etDialogSendMoneyPrice = appCompatEditText;
        this.tvShopName = appCompatTextView;
        this.tvLabelShopName = view2;
        this.dividerView = view3;
    }
}
