/*
 * Binds a list screen to a LanvoNexViewModel; the screen has a back button, a fetch button, a mode
 * button and a RecyclerView. The first binding pass attaches three ClickForwarder listeners and
 * adds item spacing to the list, and the view model is never read during binding. A click reaches
 * handleClick with the forwarder's id. Id 1 launches an order-assign coroutine, id 2 writes a text
 * mode name to preferences, and id 3 emits view event -1. Bit 1 of dirtyFlags marks the view model
 * and bit 2 a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import herodv.melneren.driver.mobileapp.R;

import ui.events.ClickForwarder;
import app.binding.BaseViewModel;
import app.binding.CoroutineErrorHandlers;
import app.datastore.DataStoreManager;
import app.datastore.DataStoreManager.Settings2.PreferenceKeys;
import app.feedback.ViewExtensionsKt;
import kotlin.NoWhenBranchMatchedException;
import lanvonex.LanvoNexViewModel;
import lanvonex.RequestOrdersAssignSuspend;
import app.lanvonex.LanvoNexRepository;

public final class MapScreenBinding extends BaseListScreenBinding implements ClickForwarder.ClickHandler {
    /**
     * Only the map container (slot 5) and the empty-data text (slot 6) are found through this map;
     * mapBindings locates slots 0 to 4 without it.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * The ids given to these forwarders (fetch 1, mode 2, back 3) are the values handleClick
     * branches on.
     */
    public final ClickForwarder backClickListener;
    public final ClickForwarder fetchClickListener;
    public final ClickForwarder modeClickListener;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.mapContainer, 5);
        viewIdMap.put(R.id.emptyData, 6);
    }

    public MapScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private MapScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots map to parameters as back button 4, fetch button 1, empty text 6, list 2 and mode
        // button 3; the map container in slot 5 is not passed on.
        super(bindingComponent, view, (AppCompatImageButton) bindings[4], (AppCompatButton) bindings[1], (AppCompatTextView) bindings[6], (RecyclerView) bindings[2], (AppCompatButton) bindings[3]);
        this.btnBack.setTag(null);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.btnMode.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.modeClickListener = new ClickForwarder(this, 2);
        this.backClickListener = new ClickForwarder(this, 3);
        this.fetchClickListener = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override // ui.events.ClickForwarder.ClickHandler
    public final void handleClick(View view, int i) {
        // Ids other than 1, 2 and 3 are ignored, and every branch does nothing while the view
        // model is null.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    BaseViewModel baseViewModel = this.viewModel;
                    if (baseViewModel != null) {
                        // The LanvoNexViewModel is used through its BaseViewModel type here to
                        // emit event -1.
                        baseViewModel.emitViewEvent(-1);
                    }
                }
            } else {
                LanvoNexViewModel lanvoNexViewModel = this.viewModel;
                if (lanvoNexViewModel != null) {
                    // Ordinal 0 gives Simply and ordinal 1 gives Detail. Any other ordinal throws
                    // NoWhenBranchMatchedException, so a new TextMode constant needs a branch
                    // here.
                    int ordinal = lanvoNexViewModel.getTextMode().ordinal();
                    LanvoNexViewModel.TextMode textMode;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        textMode = LanvoNexViewModel.TextMode.Detail;
                    } else {
                        textMode = LanvoNexViewModel.TextMode.Simply;
                    }
                    String name = textMode.name();
                    LanvoNexRepository lanvoNexRepository = lanvoNexViewModel.repository;
                    DataStoreManager dataStoreManager = lanvoNexRepository.dataStoreManager;
                    // Stores the chosen mode's name under detailModeKey through the repository's
                    // DataStoreManager; the binding itself keeps no mode state.
                    dataStoreManager.writeToPreference(PreferenceKeys.detailModeKey, name);
                }
            }
        } else {
            LanvoNexViewModel lanvoNexViewModel2 = this.viewModel;
            if (lanvoNexViewModel2 != null) {
                // The coroutine runs in the view model's scope with the IO error handler, so the
                // click returns at once and the work ends if that scope is cancelled.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(lanvoNexViewModel2), CoroutineErrorHandlers.ioHandler, kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestOrdersAssignSuspend(lanvoNexViewModel2, null));
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 2 is the invalidate bit. Listeners and spacing are applied on the constructor's
        // pass and after each invalidateAll, never on setViewModel alone.
        if ((2 & j) != 0) {
            this.btnBack.setOnClickListener(this.backClickListener);
            this.button.setOnClickListener(this.fetchClickListener);
            ViewExtensionsKt.addItemSpacing(4, this.recyclerView);
            this.btnMode.setOnClickListener(this.modeClickListener);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // app.binding2.BaseListScreenBinding
    public final void setViewModel(LanvoNexViewModel lanvoNexViewModel) {
        this.viewModel = lanvoNexViewModel;
        synchronized (this) {
            // Bit 1 triggers nothing in executeBindings; the view model is read only in
            // handleClick.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 23 is accepted, the same id that notifyPropertyChanged reports for the view model.
    if (23 == variableId) {
      setViewModel((LanvoNexViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
