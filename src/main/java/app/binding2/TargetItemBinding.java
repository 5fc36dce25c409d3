/*
 * Binds one chat target row. executeBindings sets the name text and picks a type icon from the
 * TargetData. A click on the row layout goes through ClickForwarder to handleClick, which records
 * the selection in the MessageBoxViewModel, launches a coroutine and emits view event 8003. In
 * dirtyFlags, bit 1 marks the view model, bit 2 the target data and bit 4 a full invalidation;
 * each setter sets its bit and requests a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.events.ClickForwarder;
import chat.ChatTargetType;
import herodv.melneren.driver.mobileapp.R;
import messagebox.MessageBoxViewModel;
import melneren.driver.mobileapp.setting.chat.model.TargetData;

public final class TargetItemBinding extends BaseTargetItemBinding implements ClickForwarder.ClickHandler {
    public final ClickForwarder callback;
    public long dirtyFlags = -1;

    public TargetItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private TargetItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root row layout, slot 1 the type icon and slot 2 the name text; no id map
        // is used.
        super(bindingComponent, view, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2]);
        this.ivTargetType.setTag(null);
        this.layTargetItem.setTag(null);
        this.tvTargetName.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callback = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override // ui.events.ClickForwarder.ClickHandler
    public final void handleClick(View view, int i) {
        MessageBoxViewModel messageBoxViewModel = this.targetViewModel;
        TargetData targetData = this.targetData;
        // Does nothing without a view model, but a null targetData is still passed to
        // setSelectedTarget.
        if (messageBoxViewModel != null) {
            messageBoxViewModel.setSelectedTarget(targetData);
            // launch does not wait for the coroutine, so event 8003 is emitted without waiting for
            // the click coroutine to finish; errors in that coroutine go to the default handler.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(messageBoxViewModel), app.binding.CoroutineErrorHandlers.defaultHandler, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new messagebox.MessageBoxItemClickCoroutine(messageBoxViewModel).invoke((kotlin.coroutines.Continuation) cont));
            messageBoxViewModel.emitViewEvent(8003);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        int i;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TargetData targetData = this.targetData;
        // Mask 6 covers the target-data bit and the invalidate bit, so a view-model change alone
        // leaves the row untouched. A null targetData yields type 0 and a null name.
        if ((j & 6) != 0) {
            if (targetData != null) {
                str = targetData.getName();
                i = targetData.getType();
            } else {
                i = 0;
                str = null;
            }
        } else {
            i = 0;
            str = null;
        }
        if ((j & 6) != 0) {
            AppCompatImageView appCompatImageView = this.ivTargetType;
            ChatTargetType.Companion chatTargetTypeFactory = ChatTargetType.Companion;
            // Type 1 shows the company icon and type 2 the shop icon. Any other type, including 0
            // from null data, leaves the image already on the view, so a row bound again keeps its
            // earlier icon.
            if (i == 1) {
                appCompatImageView.setImageResource(R.drawable.ic_type_company);
            } else if (i == 2) {
                appCompatImageView.setImageResource(R.drawable.ic_type_shop);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTargetName, str);
        }
        // The click listener is attached only on a full invalidation; clicks read the current
        // variables when they happen.
        if ((j & 4) != 0) {
            this.layTargetItem.setOnClickListener(this.callback);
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

    @Override // app.binding2.BaseTargetItemBinding
    public final void setTargetData(TargetData targetData) {
        // Bit 2 and variable id 2 both belong to the target data.
        this.targetData = targetData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override // app.binding2.BaseTargetItemBinding
    public final void setTargetViewModel(MessageBoxViewModel messageBoxViewModel) {
        // executeBindings ignores bit 1; handleClick reads the view model directly.
        this.targetViewModel = messageBoxViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only ids 2 and 23 are accepted; any other id returns false.
    if (2 == variableId) {
      setTargetData((TargetData) variable);
    }
    else if (23 == variableId) {
      setTargetViewModel((MessageBoxViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
