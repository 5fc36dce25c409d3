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

/**
 * Holds the driver map views and two view models that are set through the abstract setters. It
 * observes one local field.
 */
public abstract class DriverMapBinding extends ViewDataBinding {
    public final AppCompatButton aroundDriversButton;
    public WatchAroundDriverViewModel bottomSheetViewModel;
    public final ConstraintLayout bottomSheetDrivers;
    public final AppCompatImageButton bottomSheetOrders;
    public final AppCompatButton buttonRefresh;
    public final View dismissButton;
    public final AppCompatTextView emptyOrders;
    public final ConstraintLayout labelDriverRunningCount;
    public final ConstraintLayout backButtonLayout;
    public final AppCompatImageButton btnBack;
    public final AppCompatButton callingDriverButton;
    public final AppCompatTextView divider;
    public final AppCompatTextView emptyData;
    public final AppCompatTextView labelDriverName;
    public final RecyclerView mapContainer;
    public DriverMapViewModel mapViewModel;
    public final RecyclerView driverList;

    /**
     * Argument order differs from field order. The first RecyclerView becomes driverList and the
     * last becomes mapContainer. The second image button becomes btnBack. Callers must keep these
     * positions.
     */
    public DriverMapBinding(Object obj, View view, RecyclerView recyclerView, AppCompatButton aroundDriversButton, ConstraintLayout backButtonLayout, ConstraintLayout bottomSheetDrivers, AppCompatImageButton bottomSheetOrders, AppCompatImageButton appCompatImageButton, AppCompatButton buttonRefresh, AppCompatButton callingDriverButton, View dismissButton, AppCompatTextView divider, AppCompatTextView emptyData, AppCompatTextView emptyOrders, AppCompatTextView labelDriverName, ConstraintLayout labelDriverRunningCount, RecyclerView mapContainer) {
        super(obj, view, 1);
        this.driverList = recyclerView;
        this.aroundDriversButton = aroundDriversButton;
        this.backButtonLayout = backButtonLayout;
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
