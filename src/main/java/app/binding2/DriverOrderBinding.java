/*
 * Base binding for one driver order row. It holds a title, an icon text, a location layout and a
 * shop name label, plus the bound DriverOrder that subclasses set through setDriverOrder.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.setting.caldador.model.DriverOrder;
import caldador.viewmodel.WatchAroundDriverViewModel;

public abstract class DriverOrderBinding extends ViewDataBinding {
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView iconView;
    public final ConstraintLayout locateNameLayout;
    public final AppCompatTextView shopNameLabel;
    public DriverOrder driverOrder;

    /**
     * Zero observed local fields. Parameters pair with fields by position: title, icon, location
     * layout, then shop name.
     */
    public DriverOrderBinding(Object obj, View view, AppCompatTextView _localFieldCount, AppCompatTextView icon, ConstraintLayout labelDptLocateName, AppCompatTextView labelShopName) {
        super(obj, view, 0);
        this.titleLabel = _localFieldCount;
        this.iconView = icon;
        this.locateNameLayout = labelDptLocateName;
        this.shopNameLabel = labelShopName;
    }

    public abstract void setDriverOrder(DriverOrder driverOrder);

    /**
     * No field here backs this view model; storing it is left to the implementing subclass.
     */
    public abstract void setOrderViewModel(WatchAroundDriverViewModel viewModel);
}
