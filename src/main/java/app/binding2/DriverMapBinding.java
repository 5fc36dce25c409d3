/*
 * Base binding for a driver map screen. It holds the lists, bottom sheets, buttons and labels of
 * the layout, and two mutable view models that subclasses assign through the abstract setters. The
 * constructor only stores the passed views and registers one observed local field with the base
 * class.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import drivermap.DriverMapViewModel;
import caldador.viewmodel.WatchAroundDriverViewModel;

public abstract class DriverMapBinding extends ViewDataBinding {
    public final AppCompatButton aroundDriversButton;
    /**
     * Not final and not assigned by this constructor; setBottomSheetViewModel is the route for
     * assigning it.
     */
    public WatchAroundDriverViewModel bottomSheetViewModel;
    public final ConstraintLayout bottomSheetDrivers;
    public final ConstraintLayout bottomSheetOrders;
    public final AppCompatImageButton buttonRefresh;
    /**
     * Typed as View, so callers need a cast to use it as the AppCompatButton the constructor
     * receives.
     */
    public final View dismissButton;
    public final AppCompatTextView emptyOrders;
    public final AppCompatTextView labelDriverRunningCount;
    public final ConstraintLayout locateWrapper;
    public final AppCompatImageButton btnBack;
    public final AppCompatButton callingDriverButton;
    public final View divider;
    public final AppCompatTextView emptyData;
    public final AppCompatTextView labelDriverName;
    public final RecyclerView mapContainer;
    /**
     * Like bottomSheetViewModel, it is not assigned here; setMapViewModel supplies it.
     */
    public DriverMapViewModel mapViewModel;
    public final RecyclerView driverList;

    /**
     * Argument order differs from field order. The first RecyclerView becomes driverList and the
     * last becomes mapContainer. The first image button becomes btnBack. Callers must keep these
     * positions.
     */
    public DriverMapBinding(Object obj, View view, RecyclerView recyclerView, AppCompatButton aroundDriversButton, ConstraintLayout bottomSheetDrivers, ConstraintLayout bottomSheetOrders, AppCompatImageButton appCompatImageButton, AppCompatImageButton buttonRefresh, AppCompatButton callingDriverButton, AppCompatButton dismissButton, View divider, AppCompatTextView emptyData, AppCompatTextView emptyOrders, AppCompatTextView labelDriverName, AppCompatTextView labelDriverRunningCount, ConstraintLayout locateWrapper, RecyclerView mapContainer) {
        // The 1 tells ViewDataBinding that one local field is observed for changes.
        super(obj, view, 1);
        this.driverList = recyclerView;
        this.aroundDriversButton = aroundDriversButton;
        // The assignment order here does not follow the argument list; only the pairing of each
        // parameter with its field matters.
        this.locateWrapper = locateWrapper;
        this.bottomSheetDrivers = bottomSheetDrivers;
        this.bottomSheetOrders = bottomSheetOrders;
        this.btnBack = appCompatImageButton;
        this.buttonRefresh = buttonRefresh;
        this.callingDriverButton = callingDriverButton;
        this.dismissButton = dismissButton;
        this.divider = divider;
        this.emptyData = emptyData;
        this.emptyOrders = emptyOrders;
        this.labelDriverName = labelDriverName;
        this.labelDriverRunningCount = labelDriverRunningCount;
        this.mapContainer = mapContainer;
    }

    public abstract void setBottomSheetViewModel(WatchAroundDriverViewModel watchAroundDriverViewModel);

    public abstract void setMapViewModel(DriverMapViewModel driverMapViewModel);
}
