/*
 * Binds the chat room layout, which includes the base header layout as a nested HeaderBinding.
 * setViewModel() and invalidateAll() set bits in dirtyFlags and request a rebind.
 * executeBindings() takes a snapshot of those bits, clears them, pushes values into the header and
 * applies item spacing to the RecyclerView. Invalidation, pending checks and passes all reach the
 * header too, so its state counts as part of this binding's.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.ViewExtensionsKt;
import chat.viewmodel.ChatScreenViewModel;
import herodv.melneren.driver.mobileapp.R;

public final class ChatRoomBinding extends ChatInputBinding {
    /**
     * The view at slot 0 holds one include, layout_base_header, whose binding mapBindings stores
     * in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexMap;

    static {
        // The base header layout is included at binding index 2.
        (includedLayouts = new ViewDataBinding.IncludedLayouts(14)).setIncludes(0, new String[]{"layout_base_header"}, new int[]{2}, new int[]{R.layout.layout_base_header});
        viewIndexMap = new SparseIntArray();
        ChatRoomBinding.viewIndexMap.put(R.id.preview_image_recyclerview, 3);
        ChatRoomBinding.viewIndexMap.put(R.id.lay_chat_input_layout, 4);
        ChatRoomBinding.viewIndexMap.put(R.id.iv_load_image_list_btn, 5);
        ChatRoomBinding.viewIndexMap.put(R.id.lay_chat_input_box, 6);
        ChatRoomBinding.viewIndexMap.put(R.id.et_message_content, 7);
        ChatRoomBinding.viewIndexMap.put(R.id.iv_send_chat, 8);
        ChatRoomBinding.viewIndexMap.put(R.id.tv_use_boilerplate, 9);
        ChatRoomBinding.viewIndexMap.put(R.id.lay_image_list, 10);
        ChatRoomBinding.viewIndexMap.put(R.id.iv_btn_image, 11);
        ChatRoomBinding.viewIndexMap.put(R.id.iv_btn_camera, 12);
        ChatRoomBinding.viewIndexMap.put(R.id.rv_image_list, 13);
    }

    public long dirtyFlags;

    public ChatRoomBinding(final DataBindingComponent bindingComponent, final View root) {
        // Slot 0 is the root layout, 1 the RecyclerView, 2 the header binding, and 3 to 13 the
        // mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, ChatRoomBinding.includedLayouts, ChatRoomBinding.viewIndexMap));
    }

    private ChatRoomBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Index 8 (iv_send_chat) goes to etMessageContent, 1 to ivBtnCamera and 9
        // (tv_use_boilerplate) to ivBtnImage; the views at 3 to 6 and 10 to 13 are located but not
        // kept in fields.
        super(bindingComponent, root, (HeaderBinding)array[2], (ConstraintLayout)array[0], (AppCompatEditText)array[7], (AppCompatImageView)array[8], (RecyclerView)array[1], (AppCompatTextView)array[9]);
        this.dirtyFlags = -1L;
        if (this.handler != null) {
            // Links the header as a child binding, so its rebind requests go through this binding.
            setContainedBinding(this.handler);
        }
        // mapBindings placed these two views by their tags, which are cleared once used.
        this.baseHeader.setTag((Object)null);
        this.ivBtnCamera.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        // Replaces the -1 with 4 and also marks the header dirty.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set while the pass runs is kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so both checks below use the same model even if setViewModel() runs
        // meanwhile.
        final ChatScreenViewModel viewModel = this.viewModel;
        // Flag 4: full invalidation; flag 2: view model changed.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Runs only on a full invalidation, because these two calls take constants. For
            // example, after invalidateAll() dirtyFlags is 4, so 4 & 4 enters here and 4 & 6
            // enters the next block.
            this.handler.setChecked(true);
            ViewExtensionsKt.addItemSpacing(12, this.ivBtnCamera);
        }
        // Mask 6 covers bits 4 and 2; with dirtyFlags 2, 2 & 4 is 0 but 2 & 6 is 2, so only the
        // model is pushed. Bit 1 alone enters neither block.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.handler.setModel(viewModel);
        }
        // Runs after the header's inputs are set, so it binds the new model in this same pass.
        executeBindingsOn(this.handler);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock; a pending header makes this binding pending even when its own
        // flags are zero.
        return this.handler.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Marks the header dirty too, so a full rebind reaches the header's views.
        this.handler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int object, Object localFieldId, int fieldId) {
        // Slot 0 is the only tracked slot the base declares.
        if (object != 0) {
            return false;
        }
        final HeaderBinding header = (HeaderBinding)localFieldId;
        // Field ID 0 is BR._all, a change to the whole object; any other ID is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final ChatScreenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Uses the same ID, 23, that setVariable() accepts for the view model.
        notifyPropertyChanged(23);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (23 == variableId) {
      setViewModel((ChatScreenViewModel) variable);
    }
    else {
      // Any other ID returns false, which tells the caller this layout has no such variable.
      return false;
    }
    return true;
  }
}
