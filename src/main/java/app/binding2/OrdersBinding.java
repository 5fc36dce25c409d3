/*
 * Binds the orders home screen. The constructor maps nine slots into HomeOrdersBinding and creates
 * two ClickForwarders. On a full rebind, executeBindings attaches both forwarders and applies item
 * spacing. handleClick turns their callback ids into calls on the MainViewModel from setViewModel,
 * either launching a coroutine or emitting a view event.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import herodv.melneren.driver.mobileapp.R;

import app.feedback.ViewExtensionsKt;
import ui.events.ClickForwarder;
import app.chat.message.GoLanvoNexCoroutineKt;
import melneren.driver.mobileapp.base.PrivateConstraintLayout;
import melneren.driver.mobileapp.base.PrivateRecyclerView;
import melneren.driver.mobileapp.main.viewModel.MainViewModel;
import app.binding.BaseViewModel;
import app.binding.CoroutineErrorHandlers;

public final class OrdersBinding extends HomeOrdersBinding implements ClickForwarder.ClickHandler {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Forwards clicks with callback id 2; executeBindings attaches it to btnRefresh.
     */
    public final ClickForwarder fabClickListener;
    /**
     * Forwards clicks with callback id 1; executeBindings attaches it to buttonLanvoNex.
     */
    public final ClickForwarder buttonClickListener;

    static {
        // Only slots 4 to 8 are listed here. Slot 0 is the root layout, and slots 1 to 3 (the
        // list, button and floating button) are filled by mapBindings without an id entry.
        viewIds.put(R.id.tv_check_empty_data, 4);
        viewIds.put(R.id.btnRefresh, 5);
        viewIds.put(R.id.vRandomClickDetector, 6);
        viewIds.put(R.id.layoutOrders, 7);
        viewIds.put(R.id.emptyArea, 8);
    }

    public OrdersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private OrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[5], (FloatingActionButton) bindings[3], (AppCompatButton) bindings[2], (View) bindings[8], (PrivateRecyclerView) bindings[1], (AppCompatTextView) bindings[4], (View) bindings[6]);
        PrivateConstraintLayout layoutOrders = (PrivateConstraintLayout) bindings[7];
        this.btnRefresh.setTag(null);
        this.btnTop.setTag(null);
        ((PrivateConstraintLayout) bindings[0]).setTag(null);
        this.emptyArea.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.buttonClickListener = new ClickForwarder(this, 1);
        this.fabClickListener = new ClickForwarder(this, 2);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int what) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 2 is set only by invalidateAll. setViewModel's bit 1 is cleared above without
        // reattaching anything, which is enough because handleClick reads mViewModel at click
        // time.
        if ((dirtyFlags & 2L) != 0L) {
            this.btnRefresh.setOnClickListener(this.fabClickListener);
            this.buttonLanvoNex.setOnClickListener(this.buttonClickListener);
            ViewExtensionsKt.addItemSpacing(4, this.emptyArea);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.dirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    // callback 1 comes from the button, callback 2 from the floating button
    @Override
    public final void handleClick(View view, int callbackId) {
        switch (callbackId) {
            case 1: {
                // Reads the field once so that the null check and the launch use the same
                // instance.
                MainViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Launches in the view model's scope with
                    // CoroutineErrorHandlers.defaultHandler added to the context, so the job ends
                    // with that scope. The lambda passes the continuation straight to goLanvoNex.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), CoroutineErrorHandlers.defaultHandler, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> GoLanvoNexCoroutineKt.goLanvoNex(viewModel, cont));
                }
                break;
            }
            case 2: {
                BaseViewModel viewModel = this.mViewModel;
                // A click that arrives before setViewModel, or after the model is set to null,
                // does nothing.
                if (viewModel != null) {
                    viewModel.emitViewEvent(1020);
                }
                break;
            }
        }

    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks the view model change; executeBindings tests only bit 2, so this rebind
            // just clears the bit.
            this.dirtyFlags |= 1L;
        }

        // 23 is the same variable id that setVariable matches.
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true only for id 23, casting the value to MainViewModel; a value of any other type
    // throws ClassCastException.
    if (23 == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
