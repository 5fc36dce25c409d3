package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrevia.mapsdk.R;

import adapters.TextBindingAdapter;
import resources.DrawableLoader;
import melneren.driver.mobileapp.setting.caldador.model.DriverOrder;
import tags.BindingTags;
import caldador.viewmodel.WatchAroundDriverViewModel;

/**
 * Binding for one order row. Bits: 1 order set, 4 full rebind. d() uses mask 5 for both.
 */
public final class DriverOrderItemBindingImpl extends DriverOrderBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R here is the map SDK's resource class imported above. App resources below are written
        // with the full app package.
        sparseIntArray.put(R.id.icon, 4);
    }

    public DriverOrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DriverOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (AppCompatTextView) objs[3], (AppCompatTextView) objs[2], (ConstraintLayout) objs[0],
                (AppCompatTextView) objs[1]);
        AppCompatImageView icon = (AppCompatImageView) objs[4];
        this.titleLabel.setTag(null);
        this.iconView.setTag(null);
        this.locateNameLayout.setTag(null);
        this.shopNameLabel.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        j();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        Drawable shopNameLabelBackground;
        Drawable locateNameLayoutBackground;
        String status;
        int stateCd;
        boolean isPick;
        String locateName;
        String shopName;
        synchronized (this) {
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
            if (order != null) {
                stateCd = order.getStateCd();
                shopName = order.getShopName();
                locateName = order.getArvLocateName();
            }
            // Only state code 4 takes the first branch. Every other code, including the 0 used for
            // a null order, gets the second label, the purple background and the other layout
            // background.
            isPick = stateCd == 4;
            if ((dirtyFlags & 5) != 0) {
                if (isPick) {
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
                shopNameLabelBackground = DrawableLoader.load(this.shopNameLabel.getContext(), herodv.melneren.driver.mobileapp.R.drawable.btn_round_bg_list_item_jade);
            } else {
                shopNameLabelBackground = DrawableLoader.load(this.shopNameLabel.getContext(), herodv.melneren.driver.mobileapp.R.drawable.btn_round_bg_list_item_purple);
            }
            if (isPick) {
                locateNameLayoutBackground = DrawableLoader.load(this.locateNameLayout.getContext(), herodv.melneren.driver.mobileapp.R.drawable.bg_tv_point_movement_history_deposit);
            } else {
                locateNameLayoutBackground = DrawableLoader.load(this.locateNameLayout.getContext(), herodv.melneren.driver.mobileapp.R.drawable.bg_tv_withdraw_history_list_head_request_state_awaiting);
            }
            if (isPick) {
                status = "배차";
            } else {
                status = "픽업";
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // Text goes to views by role, not by field name: titleLabel shows the arrival locate
            // name, iconView the shop name, and shopNameLabel the status word.
            TextBindingAdapter.setText(this.titleLabel, locateName);
            TextBindingAdapter.setText(this.iconView, shopName);
            this.locateNameLayout.setBackground(locateNameLayoutBackground);
            TextBindingAdapter.setText(this.shopNameLabel, status);
            this.shopNameLabel.setBackground(shopNameLabelBackground);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 4 marks a full rebind. It falls inside mask 5 in d().
            this.mDirtyFlags = 4;
        }
        o();
    }

    @Override
    public final boolean m(Object object, int flag, int fieldId) {
        switch (flag) {
            default:
                return false;
        }
    }

    @Override
    public final void setDriverOrder(DriverOrder driverOrder) {
        this.driverOrder = driverOrder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        b(15);
        o();
    }

    @Override
    public final void setOrderViewModel(WatchAroundDriverViewModel orderViewModel) {
    }
}
