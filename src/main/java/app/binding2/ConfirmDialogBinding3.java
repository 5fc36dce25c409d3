/*
 * Binds a DialogOptions model onto a confirm dialog layout: two texts, two button labels, the
 * cancel button's background and the visibility of a button and a group. The public constructor
 * maps the layout's views into a seven-slot array, hands them to the superclass and marks
 * everything dirty. setViewModel or setVariable stores the model, sets a dirty bit and asks for a
 * rebind. executeBindings then takes and clears the bits under the object's lock and writes every
 * view from the model in one pass. Bit 0x1 means the model changed and bit 0x2 means a full
 * refresh.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DialogOptions;
import herodv.melneren.driver.mobileapp.R;

public final class ConfirmDialogBinding3 extends AlertDialogBinding2 {

    /**
     * Layout ids looked up directly while mapping, each paired with its slot in the bindings
     * array. Only the border view is found this way; mapBindings fills the other slots from the
     * layout itself.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.border, 6);
    }


    public ConfirmDialogBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, ConfirmDialogBinding3.sViewsWithIds));
    }

    // Receives the views mapped once from the root layout
    private ConfirmDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast throws
        // ClassCastException if the layout holds a different view type in that slot.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[6]
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[4]
                , (Group) bindings[1]
        );
        // Clears the tag each mapped view carried for mapping, so it no longer reads as a binding
        // marker.
        this.countText.setTag(null);
        this.alertBodyText.setTag(null);
        this.borderButton.setTag(null);
        this.cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.confirmGroup.setTag(null);
        // Stores this binding on the root under the data binding tag id, where
        // DataBindingUtil.getBinding looks it up later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full refresh covers any pending model change.
            // executeBindings tests mask 3, so 0x2 alone rebinds every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int object, Object localFieldId, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        DialogOptions viewModel;

        synchronized (this) {
            // Takes and clears the bits under the lock. A setter that runs during the bind then
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable cancelButtonLocalB = null;

        CharSequence viewModelMessage = null;
        CharSequence viewModelPositiveText = null;
        boolean ViewUtilssetVisibleBorderButtonLocalB = false;
        boolean ViewUtilssetVisibleConfirmGroupLocalB = false;
        CharSequence viewModelNegativeText = null;
        CharSequence viewModelTitle = null;
        CharSequence cancelButtonLocalvalue = null;
        boolean viewModelPositiveTextNotNull = false;
        viewModel = this.viewModel;
        if ((dirtyFlags & 3) != 0) {
            // A null model leaves every text null. That hides the border button and the confirm
            // group, and the cancel button shows the btn_ok string.
            if (viewModel != null) {
                viewModelPositiveText = viewModel.getPositiveText();
                viewModelNegativeText = viewModel.getNegativeText();
                viewModelMessage = viewModel.getMessage();
                viewModelTitle = viewModel.getTitle();
            } else {
                viewModelPositiveText = null;
                viewModelNegativeText = null;
                viewModelTitle = null;
            }
            viewModelPositiveTextNotNull = viewModelPositiveText != null;
            boolean viewModelNegativeTextNotNull = viewModelNegativeText != null;
            boolean viewModelTitleNotNull = viewModelTitle != null;
            if ((dirtyFlags & 3) != 0) {
                if (viewModelPositiveTextNotNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (viewModelNegativeTextNotNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            ViewUtilssetVisibleConfirmGroupLocalB = viewModelTitleNotNull;

            ViewUtilssetVisibleBorderButtonLocalB = viewModelNegativeTextNotNull;


            // Example: with negative text "No" the border button is shown and the cancel button
            // gets the left-corner drawable. With null it is hidden and the cancel button gets the
            // bottom-corner drawable.
            int cancelButtonLocalDrawableLocalId = viewModelNegativeTextNotNull ? R.drawable.dialog_btn_left_corner : R.drawable.dialog_btn_bottom_corner;

            cancelButtonLocalB = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cancelButton.getContext(), cancelButtonLocalDrawableLocalId);
        }
        if ((dirtyFlags & 3) != 0) {
            // Positive text labels the cancel button when present; otherwise the button falls back
            // to the btn_ok string resource.
            if (viewModelPositiveTextNotNull) {
                cancelButtonLocalvalue = viewModelPositiveText;
            } else {
                cancelButtonLocalvalue = ConfirmDialogBinding3.this.cancelButton.getResources().getString(R.string.btn_ok);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertBodyText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.borderButton, viewModelNegativeText);
            ui.ViewUtils.setVisible(this.borderButton, ViewUtilssetVisibleBorderButtonLocalB);
            ConfirmDialogBinding3.this.cancelButton.setBackground(cancelButtonLocalB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, cancelButtonLocalvalue);
            ui.ViewUtils.setVisible(this.confirmGroup, ViewUtilssetVisibleConfirmGroupLocalB);
        }
    }


    @Override
    public void setViewModel(DialogOptions variable) {
        this.viewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false, so the caller can tell the variable does not belong to this
    // layout. A value for id 1 that is not a DialogOptions throws ClassCastException.
    if (1 == variableId) {
      setViewModel((DialogOptions) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
