/*
 * Binds one driver row to an AroundDriver and a WatchAroundDriverViewModel. executeBindings puts
 * the driver's name and a label-plus-running-count string into the two text views. A click on the
 * row's layout goes through ClickForwarder to handleClick, which switches the view model's mode to
 * ORDERS and sets selectedDriverId to that driver's id. Each setter records its change in
 * dirtyFlags and requests a rebind, and executeBindings consumes the flags under the object lock.
 * Bit 1 marks the driver, bit 2 the view model and bit 4 a full invalidation.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.events.ClickForwarder;
import driverlist.DriverListTab;
import melneren.driver.mobileapp.setting.caldador.model.AroundDriver;
import caldador.viewmodel.WatchAroundDriverViewModel;

public final class AroundDriverItemBinding extends AroundDriverBinding implements ClickForwarder.ClickHandler {
    /**
     * One forwarder serves the row layout; it is created with id 1, and handleClick does not look
     * at the id it receives.
     */
    public final ClickForwarder callback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding pass.
     */
    public long dirtyFlags = -1;

    public AroundDriverItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills three slots: slot 0 is the root ConstraintLayout and slots 1 and 2 are
        // the two text views. No viewIdMap is passed, so all three are located without an id
        // table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // Views are looked up once and handed to the superclass constructor
    private AroundDriverItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[0]);
        // Clears each view's lookup tag now that the view is held in a field.
        this.titleLabel.setTag(null);
        this.driverName.setTag(null);
        this.driverOrdersLayout.setTag(null);
        // Stores this binding on the root view under androidx.databinding.library.R.id.dataBinding, so the root leads
        // back to it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callback = new ClickForwarder(this, 1);
        // Sets bit 4, so the first pass binds the texts from a still-null driver and attaches the
        // click listener.
        invalidateAll();
    }

    @Override // ui.events.ClickForwarder.ClickHandler
    public final void handleClick(View view, int i) {
        // Reads both variables at click time, so setViewModel needs no rebind to affect clicks.
        // Nothing happens unless both the view model and the driver are non-null.
        AroundDriver aroundDriver = this.driver;
        WatchAroundDriverViewModel watchAroundDriverViewModel = this.viewModel;
        if (watchAroundDriverViewModel != null) {
            if (aroundDriver != null) {
                int driverId = aroundDriver.getDriverId();
                watchAroundDriverViewModel.mode.setValue(DriverListTab.ORDERS);
                watchAroundDriverViewModel.selectedDriverId.setValue(driverId);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // Copies the flags and clears them under the lock, so a setter that runs during the pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AroundDriver aroundDriver = this.driver;
        String str = null;
        String str2;
        // Mask 5 is the driver bit or the invalidate bit, so a view-model change alone (bit 2)
        // skips the texts. With a null driver the name stays null and the count is 0. A driver
        // with running count 3 gives the fixed prefix followed by 3.
        if ((j & 5) != 0) {
            int i;
            if (aroundDriver != null) {
                str = aroundDriver.getDriverName();
                i = aroundDriver.getRunningCount();
            } else {
                i = 0;
            }
            str2 = ("진행 : " + i);
        } else {
            str2 = null;
        }
        if ((j & 5) != 0) {
            // titleLabel receives the driver's name, and driverName receives the prefixed count
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverName, str2);
        }
        // Only a full invalidation attaches the listener again; the forwarder object itself never
        // changes.
        if ((j & 4) != 0) {
            this.driverOrdersLayout.setOnClickListener(this.callback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets bit 1, which drives the text update in executeBindings; 4 is this variable's id, the
     * same id setVariable matches.
     */
    @Override // app.binding2.AroundDriverBinding
    public final void setDriver(AroundDriver aroundDriver) {
        this.driver = aroundDriver;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * Bit 2 has no effect in executeBindings; the view model is read only in handleClick.
     */
    @Override // app.binding2.AroundDriverBinding
    public final void setViewModel(WatchAroundDriverViewModel watchAroundDriverViewModel) {
        this.viewModel = watchAroundDriverViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true only for id 4 (driver) and id 23 (view model). A value of the wrong type makes
    // the cast throw ClassCastException, while null passes through to the setter.
    if (4 == variableId) {
      setDriver((AroundDriver) variable);
    }
    else if (23 == variableId) {
      setViewModel((WatchAroundDriverViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
