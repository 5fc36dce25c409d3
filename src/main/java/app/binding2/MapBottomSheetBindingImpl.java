/*
 * Binds a map screen with driver and order bottom sheets to two view models. setMapViewModel sets
 * bit 2, setBottomSheetViewModel sets bit 4, a change in the drivers LiveData sets bit 1, and
 * invalidateAll sets bit 8. executeBindings snapshots these bits and refreshes the order labels on
 * mask 10 (bits 2 and 8) and the drivers-empty view on mask 13 (bits 1, 4 and 8). Five
 * ClickForwarder instances route clicks back into handleClick with an action number from 1 to 5.
 * Depending on the action, handleClick updates the bottom-sheet model's mode and selection, emits
 * a view event or opens the dialer.
 */
package app.binding2;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BaseViewModel;
import app.binding.CoroutineErrorHandlers;
import driverlist.DriverListTab;
import drivermap.DriverMapViewModel;
import ui.events.ClickForwarder;
import herodv.melneren.driver.mobileapp.R;
import app.feedback.ViewExtensionsKt;
import caldador.viewmodel.WatchAroundDriverViewModel;

import java.util.List;

import melneren.driver.mobileapp.setting.caldador.model.DriverOrder;

public final class MapBottomSheetBindingImpl extends DriverMapBinding implements ClickForwarder.ClickHandler {

    /**
     * Places five ids in slots 12 to 16 of the 17 slots, and the constructor casts each slot to
     * its view type, so ids and casts must stay in step.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so i() reports pending work until the constructor's call to invalidateAll()
     * narrows it to 8.
     */
    public long mDirtyFlags = -1L;
    /**
     * The last bottom-sheet model whose drivers flow was converted, compared by identity so the
     * conversion runs once per model instance.
     */
    private WatchAroundDriverViewModel driversSource;
    /**
     * LiveData built from driversSource's drivers flow and reused across rebinds while the model
     * is unchanged, so the same object stays registered in slot 0.
     */
    private LiveData driversLiveData;
    /**
     * Each forwarder carries the action number that handleClick switches on, wired in
     * executeBindings as: 1 btnBack, 2 locateWrapper, 3 dismissButton, 4 callingDriverButton, 5
     * aroundDriversButton.
     */
    public final ClickForwarder callbackFour;
    public final ClickForwarder callbackTwo;
    public final ClickForwarder callbackFive;
    public final ClickForwarder callbackThree;
    public final ClickForwarder callbackOne;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mapContainer, 12);
        sViewsWithIds.put(R.id.bottomSheetDrivers, 13);
        sViewsWithIds.put(R.id.bottomSheetOrders, 14);
        sViewsWithIds.put(R.id.buttonRefresh, 15);
        sViewsWithIds.put(R.id.divider, 16);
    }

    public MapBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private MapBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The superclass takes slots in its own parameter order rather than slot order; for
        // example, slot 3 comes first and slot 11 second.
        super(bindingComponent, root, (RecyclerView) objs[3], (AppCompatButton) objs[11], (ConstraintLayout) objs[13],
                (ConstraintLayout) objs[14], (AppCompatImageButton) objs[1], (AppCompatImageButton) objs[15],
                (AppCompatButton) objs[10], (AppCompatButton) objs[5], (View) objs[16], (AppCompatTextView) objs[4],
                (AppCompatTextView) objs[9], (AppCompatTextView) objs[6], (AppCompatTextView) objs[7],
                (ConstraintLayout) objs[2], (RecyclerView) objs[8]);
        FragmentContainerView mapContainer = (FragmentContainerView) objs[12];
        this.driverList.setTag(null);
        this.aroundDriversButton.setTag(null);
        this.btnBack.setTag(null);
        this.callingDriverButton.setTag(null);
        this.dismissButton.setTag(null);
        this.emptyData.setTag(null);
        this.emptyOrders.setTag(null);
        this.labelDriverName.setTag(null);
        this.labelDriverRunningCount.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        this.locateWrapper.setTag(null);
        this.mapContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callbackFour = new ClickForwarder(this, 4);
        this.callbackTwo = new ClickForwarder(this, 2);
        this.callbackFive = new ClickForwarder(this, 5);
        this.callbackThree = new ClickForwarder(this, 3);
        this.callbackOne = new ClickForwarder(this, 1);
        // Called last so the forwarders already exist when the first pass sets them as click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void handleClick(View viewId, int action) {
        boolean bool = false;
        // The same 0 serves both as the cleared selection id and as the event emitted for action
        // 1.
        Integer noSelection = 0;
        if (action != 1) {
            DriverListTab state = DriverListTab.DRIVERS;
            if (action != 2) {
                if (action != 3) {
                    if (action != 4) {
                        if (action == 5) {
                            WatchAroundDriverViewModel viewModel = bottomSheetViewModel;
                            if (viewModel != null) {
                                viewModel.mode.setValue(state);
                                viewModel.selectedDriverId.setValue(noSelection);
                            }
                        }
                    } else {
                        DriverMapViewModel viewModel2 = mapViewModel;
                        BaseViewModel viewModel = bottomSheetViewModel;
                        boolean hasViewModel;
                        if (viewModel != null) {
                            hasViewModel = true;
                        } else {
                            hasViewModel = false;
                        }
                        // Dialing needs both models: the number comes from the map model, while
                        // the context and the error event come from the bottom-sheet model.
                        if (hasViewModel && viewModel2 != null) {
                            bool = true;
                        }
                        if (bool) {
                            // Opens the dialer with the selected driver's phone number
                            String phoneNumber = viewModel2.phoneNumber;
                            try {
                                // ACTION_DIAL with a tel: URI opens the dialer with the number
                                // filled in, without placing the call.
                                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(phoneNumber)));
                                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android
                                // requires when an activity is started from a non-activity context
                                // such as appContext.
                                intent.setFlags(268435456);
                                viewModel.appContext.startActivity(intent);
                            } catch (SecurityException e) {
                                // Only SecurityException is turned into view event 3000; other
                                // exceptions from startActivity propagate to the caller.
                                viewModel.emitViewEvent(3000);
                            }
                        }
                    }
                } else {
                    WatchAroundDriverViewModel viewModel2 = bottomSheetViewModel;
                    if (viewModel2 != null) {
                        viewModel2.mode.setValue(DriverListTab.NONE);
                    }
                }
            } else {
                WatchAroundDriverViewModel viewModel2 = bottomSheetViewModel;
                if (viewModel2 != null) {
                    viewModel2.mode.setValue(state);
                    viewModel2.selectedDriverId.setValue(noSelection);
                }
            }
        } else {
            BaseViewModel viewModel2 = bottomSheetViewModel;
            if (viewModel2 != null) {
                viewModel2.emitViewEvent(noSelection);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int emptyOrdersVisibility;
        String text;
        int driversEmptyVisibility;
        List<DriverOrder> driverOrders;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter running mid-pass adds fresh bits and
            // schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DriverMapViewModel mapViewModel = this.mapViewModel;
        WatchAroundDriverViewModel bottomSheetViewModel = this.bottomSheetViewModel;
        String driverName = null;
        // Example: after only setMapViewModel the flags are 2, so 2 & 10 is nonzero and 2 & 13 is
        // zero. The order labels refresh while the drivers-empty view keeps its state.
        if ((dirtyFlags & 10) != 0) {
            boolean ordersEmpty = false;
            int size = 0;
            if (mapViewModel != null) {
                driverName = mapViewModel.driverName;
                driverOrders = mapViewModel.orders;
            } else {
                driverOrders = null;
            }
            // A null model or a null orders list leaves size 0 and ordersEmpty false, so the
            // empty-orders view is hidden and the count text ends in 0.
            if (driverOrders != null) {
                size = driverOrders.size();
                ordersEmpty = driverOrders.isEmpty();
            }
            if ((dirtyFlags & 10) != 0) {
                if (ordersEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // The count text is a fixed prefix followed by the order count, so three orders give
            // the prefix followed by 3.
            text = ("진행 : " + size);
            if (!ordersEmpty) {
                emptyOrdersVisibility = 8;
            } else {
                emptyOrdersVisibility = 0;
            }
        } else {
            text = null;
            emptyOrdersVisibility = 0;
        }

        androidx.lifecycle.LiveData drivers;
        List listDrivers;
        if ((dirtyFlags & 13) != 0) {
            if (bottomSheetViewModel != null) {
                // A new model instance replaces the cached LiveData, and the registration below
                // moves slot 0 over to the new object.
                if (bottomSheetViewModel != this.driversSource) {
                    this.driversSource = bottomSheetViewModel;
                    this.driversLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(bottomSheetViewModel.getDrivers(), CoroutineErrorHandlers.defaultHandler);
                }
                drivers = this.driversLiveData;
            } else {
                drivers = null;
            }
            // Registering slot 0, or clearing it with null, means a later value change calls
            // onFieldChange with flag 0. That sets bit 1 and brings the next pass back through
            // this block.
            updateLiveDataRegistration(0, drivers);
            if (drivers != null) {
                // The value is null before the first emission, which counts as not empty, so
                // emptyData stays hidden.
                listDrivers = (List) drivers.getValue();
            } else {
                listDrivers = null;
            }
            boolean driversEmpty = false;
            if (listDrivers != null) {
                driversEmpty = listDrivers.isEmpty();
            }
            if ((dirtyFlags & 13) != 0) {
                if (driversEmpty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the empty view shows only for a non-null,
            // empty drivers list.
            if (driversEmpty) {
                driversEmptyVisibility = 0;
            } else {
                driversEmptyVisibility = 8;
            }
        } else {
            driversEmptyVisibility = 0;
        }

        // Only invalidateAll() sets bit 8, so listeners and RecyclerView setup run on full rebinds, not on
        // every model change.
        if ((dirtyFlags & 8) != 0) {
            ViewExtensionsKt.addItemSpacing(1, this.driverList);
            this.aroundDriversButton.setOnClickListener(this.callbackFive);
            this.btnBack.setOnClickListener(this.callbackOne);
            this.callingDriverButton.setOnClickListener(this.callbackFour);
            this.dismissButton.setOnClickListener(this.callbackThree);
            this.locateWrapper.setOnClickListener(this.callbackTwo);
            ViewExtensionsKt.addItemSpacing(10, this.mapContainer);
        }

        if ((dirtyFlags & 13) != 0) {
            this.emptyData.setVisibility(driversEmptyVisibility);
        }

        if ((dirtyFlags & 10) != 0) {
            this.emptyOrders.setVisibility(emptyOrdersVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDriverName, driverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDriverRunningCount, text);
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
            // Bit 8 lies inside both mask 10 and mask 13, so a full invalidation refreshes every
            // view as well as the listener setup.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object stateHolder, int fieldId) {
        switch (flag) {
            case 0:
                // Slot 0 is the drivers LiveData registered in executeBindings, and any other slot
                // returns false.
                return onChangeBottomSheetViewModelDrivers((LiveData) stateHolder, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBottomSheetViewModelDrivers(LiveData viewModelDrivers, int fieldId) {
        // Only fieldId 0 counts as a change; returning true tells the base class to schedule a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setMapViewModel(DriverMapViewModel mapViewModel) {
        this.mapViewModel = mapViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 20 and 23 are the same variable ids that setVariable accepts.
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setBottomSheetViewModel(WatchAroundDriverViewModel bottomSheetViewModel) {
        this.bottomSheetViewModel = bottomSheetViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true only for ids 20 and 23; a value of the wrong type under either id throws at the
    // cast.
    if (20 == variableId) {
      setMapViewModel((DriverMapViewModel) variable);
    }
    else if (23 == variableId) {
      setBottomSheetViewModel((WatchAroundDriverViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
