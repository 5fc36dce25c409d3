/*
 * Binds one order row: a DriverOrder passed through setDriverOrder or setVariable(15) drives two
 * texts, a layout background, and a status label's text and background. Bit 1 marks a new order
 * and bit 4 a full invalidation, and executeBindings touches views only when either is set (mask
 * 5). A status code of 4 picks one colour and label set, and any other code picks the other.
 * setOrderViewModel stores nothing, so the order alone decides what the row shows.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

import melneren.driver.mobileapp.setting.caldador.model.DriverOrder;
import caldador.viewmodel.WatchAroundDriverViewModel;

public final class DriverOrderItemBindingImpl extends DriverOrderBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set until invalidateAll narrows the flags to 4.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the icon is placed by id, in slot 4 of the five slots the constructor requests.
        sparseIntArray.put(R.id.icon, 4);
    }

    public DriverOrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DriverOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (AppCompatTextView) objs[3], (AppCompatTextView) objs[2], (ConstraintLayout) objs[0],
                (AppCompatTextView) objs[1]);
        AppCompatImageView icon = (AppCompatImageView) objs[4];
        // Tags are cleared once mapBindings has used them to locate the views.
        this.titleLabel.setTag(null);
        this.iconView.setTag(null);
        this.locateNameLayout.setTag(null);
        this.shopNameLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Drawable shopNameLabelBackground;
        Drawable locateNameLayoutBackground;
        String status;
        int stateCd;
        boolean isPick;
        String locateName;
        String shopName;
        synchronized (this) {
            // Reading and resetting the flags under the lock means a setter running during binding
            // sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DriverOrder order = this.driverOrder;
        shopName = null;
        status = null;
        stateCd = 0;
        shopNameLabelBackground = null;
        locateNameLayoutBackground = null;
        locateName = null;
        if ((dirtyFlags & 5) != 0) {
            // With a null order, stateCd stays 0 and the texts stay null, so the row shows empty
            // texts with the non-4 look.
            if (order != null) {
                stateCd = order.getStateCd();
                shopName = order.getShopName();
                locateName = order.getArvLocateName();
            }
            // Example: stateCd 4 gives btn_round_bg_list_item_jade,
            // bg_tv_point_movement_history_deposit and the first status string. A stateCd of 0 or
            // 2 gives the purple background, the awaiting background and the second string.
            isPick = stateCd == 4;
            if ((dirtyFlags & 5) != 0) {
                if (isPick) {
                    // These extra bits only record the chosen branch in the local copy; they are
                    // not written back to mDirtyFlags.
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                }
            }
            if (isPick) {
                shopNameLabelBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.shopNameLabel.getContext(), herodv.melneren.driver.mobileapp.R.drawable.btn_round_bg_list_item_jade);
            } else {
                shopNameLabelBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.shopNameLabel.getContext(), herodv.melneren.driver.mobileapp.R.drawable.btn_round_bg_list_item_purple);
            }
            if (isPick) {
                locateNameLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.locateNameLayout.getContext(), herodv.melneren.driver.mobileapp.R.drawable.bg_tv_point_movement_history_deposit);
            } else {
                locateNameLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.locateNameLayout.getContext(), herodv.melneren.driver.mobileapp.R.drawable.bg_tv_withdraw_history_list_head_request_state_awaiting);
            }
            if (isPick) {
                status = "배차";
            } else {
                status = "픽업";
            }
        }
        // Views are written only when bit 1 or bit 4 was set, for example after invalidateAll (4)
        // or a new order (1).
        if ((dirtyFlags & 5) != 0) {
            // As wired, titleLabel receives the arrival location name and iconView receives the
            // shop name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, locateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconView, shopName);
            this.locateNameLayout.setBackground(locateNameLayoutBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameLabel, status);
            this.shopNameLabel.setBackground(shopNameLabelBackground);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 5, so a full invalidation rewrites every bound view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object object, int fieldId) {
        switch (flag) {
            default:
                return false;
        }
    }

    @Override
    public final void setDriverOrder(DriverOrder driverOrder) {
        // Bit 1 alone passes mask 5, so a new order, even a null one, refreshes all five view
        // writes.
        this.driverOrder = driverOrder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setOrderViewModel(WatchAroundDriverViewModel orderViewModel) {
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 15 is accepted; a value of another type under that id throws ClassCastException at
    // the cast.
    if (15 == variableId) {
      setDriverOrder((DriverOrder) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
