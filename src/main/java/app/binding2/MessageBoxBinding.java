/*
 * Binds a message box screen with an included header and a click that starts a coroutine on the
 * view model. mapBindings fills nine slots: the root, two views located by tag, the header binding
 * at slot 3 and five views found by id. In executeBindings, bit 0x4 from invalidateAll triggers
 * the one-time setup, and bit 0x2 or 0x4 pushes the view model into the header. Invalidation,
 * pending checks and each binding pass all reach the header binding as well.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.events.ClickForwarder;
import app.feedback.ViewExtensionsKt;
import app.binding.CoroutineErrorHandlers;
import messagebox.MessageBoxViewModel;
import messagebox.SendMessageBoxClickCoroutine;

public final class MessageBoxBinding extends ChatListBinding implements ClickForwarder.ClickHandler {

    /**
     * One include sits under slot 0, the root, and its binding is stored in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[] {"layout_base_header"},
            new int[] {3}, new int[] {herodv.melneren.driver.mobileapp.R.layout.layout_base_header});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(herodv.melneren.driver.mobileapp.R.id.tv_label_message, 4);
        viewIdToIndex.put(herodv.melneren.driver.mobileapp.R.id.ivMessage, 5);
        viewIdToIndex.put(herodv.melneren.driver.mobileapp.R.id.lay_message_box_search, 6);
        viewIdToIndex.put(herodv.melneren.driver.mobileapp.R.id.et_message_box_search, 7);
        viewIdToIndex.put(herodv.melneren.driver.mobileapp.R.id.tv_check_empty_data, 8);
    }
    public long mDirtyFlags = -1L;
    public final ClickForwarder mCallback1;

    public MessageBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 1 and 2 have no entry in the id table, so mapBindings finds those views by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
    }
    private MessageBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (app.binding2.HeaderBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // link the included header binding to this one
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        this.baseHeader.setTag(null);
        this.createMsgLayout.setTag(null);
        this.messageBoxSearch.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The forwarder is assigned before invalidateAll, so it exists when the next pass installs
        // it on baseHeader.
        mCallback1 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding too.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means a full refresh; it is in both masks that executeBindings
                // tests, so both blocks run.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated along with this binding, so it has work when executeBindingsOn
        // reaches it.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 signals a whole-object change; only it sets bit 0x1, and true asks
                // the runtime to schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setViewModel(MessageBoxViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, so the next pass updates the header without
            // repeating the one-time setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during the pass sets fresh bits
            // for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageBoxViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerBinding.setTitle(getRoot().getResources().getString(herodv.melneren.driver.mobileapp.R.string.set_boilerplate_btn));
            HeaderBinding headerBinding1 = this.headerBinding;
            StringResourceBinder.setStringResource(getRoot(), herodv.melneren.driver.mobileapp.R.string.message_box, headerBinding1);
            this.baseHeader.setOnClickListener(mCallback1);
            ViewExtensionsKt.addItemSpacing(12, this.messageBoxSearch);
        }
        // Mask 0x6 covers the view model bit and the full refresh bit; for example, flags 0x2 skip
        // the block above but still run this one.
        if ((dirtyFlags & 0x6L) != 0) {
            headerBinding.setModel(viewModel);
        }
        // Runs the header's own pending pass now, after its title and model were set above.
        executeBindingsOn(headerBinding);
    }

    public final void handleClick(View callbackArg_0, int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        MessageBoxViewModel viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // start the send action in the view model's scope
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), CoroutineErrorHandlers.defaultHandler, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new SendMessageBoxClickCoroutine(viewModel).invoke(cont));
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 23 is accepted; other ids return false, and a value of the wrong type throws
    // ClassCastException.
    if (23 == variableId) {
      setViewModel((MessageBoxViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
