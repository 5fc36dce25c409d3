/*
 * Abstract binding for a receipt dialog, holding cancel and send buttons, a TabLayout and a
 * ViewPager, with no variables or observed fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ReceiptDialogBinding extends ViewDataBinding {

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnSendReceipt;

    public final TabLayout sendReceiptButton;

    /**
     * This binding only exposes the ViewPager and sets no adapter on it.
     */
    public final ViewPager vpReceipt;

    public ReceiptDialogBinding(Object bindingComponent, View root,
            AppCompatButton btnCancel,
            AppCompatButton btnSendReceipt,
            TabLayout sendReceiptButton,
            ViewPager vpReceipt
    ) {
        // Zero local fields, so no object is observed and the views change only through direct
        // calls.
        super(bindingComponent, root, 0);
        this.btnCancel = btnCancel;
        this.btnSendReceipt = btnSendReceipt;
        this.sendReceiptButton = sendReceiptButton;
        this.vpReceipt = vpReceipt;
    }
}
