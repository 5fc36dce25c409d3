/*
 * Binds a toast layout to two variables held in the superclass, a ToastType and a label string.
 * setItem and setLabel each store a value, set their dirty bit and request a rebind.
 * executeBindings restyles the container and text only when the type or a full refresh is pending.
 * It sets the text only when the label or a full refresh is pending. The bits are 0x1 for the
 * type, 0x2 for the label and 0x4 for a full refresh.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ToastType;
import herodv.melneren.driver.mobileapp.R;

public final class ToastBinding extends DepositItemBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public ToastBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so mapBindings fills both slots, the container and the text view,
        // from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped once from the root layout
    private ToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.textView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks below, 0x5 and 0x6, so a full refresh redraws both the style
            // and the text.
            mDirtyFlags = 0x4L;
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
        ToastType item;
        String label;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        item = this.item;
        label = this.label;

        boolean itemIsTypeSuccess;
        Drawable toastDrawableLocalB = null;
        int itemIsTypeSuccessTextViewColorRChampNavy000PrimaryId = 0;
        Drawable containerBackgroundValue = null;
        // Mask 0x5 means the type changed or a full refresh is pending. Example: after only
        // setLabel the flags are 0x2, and 0x2 & 0x5 is 0, so the icon, color and background stay
        // as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            // Compared by reference, so a null type counts as not success. It gets the error icon,
            // navy000 text and the fail background.
            itemIsTypeSuccess = (item) == (ToastType.TYPE_SUCCESS);
            if ((dirtyFlags & 0x5) != 0) {
                if (itemIsTypeSuccess) {

                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {

                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            toastDrawableLocalB = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView.getContext(), itemIsTypeSuccess ? R.drawable.ic_btn_check : R.drawable.ic_btn_error);
            itemIsTypeSuccessTextViewColorRChampNavy000PrimaryId = ViewDataBinding.getColorFromResource(this.textView, itemIsTypeSuccess ? R.color.primary000 : R.color.navy000);

            containerBackgroundValue = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), itemIsTypeSuccess ? R.drawable.bg_toast_success : R.drawable.bg_toast_fail);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.container.setBackground(containerBackgroundValue);
            androidx.appcompat.widget.AppCompatTextView textViewView = this.textView;
            if (toastDrawableLocalB != null) {
                // setCompoundDrawablesRelative draws with the drawable's current bounds, so they
                // are set to its intrinsic size first. Otherwise the icon could be drawn with
                // empty bounds.
                toastDrawableLocalB.setBounds(0, 0, toastDrawableLocalB.getIntrinsicWidth(), toastDrawableLocalB.getIntrinsicHeight());
            }
            // Reads the current compound drawables so that only the start icon is replaced and the
            // top, end and bottom ones are kept.
            android.graphics.drawable.Drawable[] textViewViewRelativeDrawables = textViewView.getCompoundDrawablesRelative();
            textViewView.setCompoundDrawablesRelative(toastDrawableLocalB, textViewViewRelativeDrawables[1], textViewViewRelativeDrawables[2], textViewViewRelativeDrawables[3]);
            this.textView.setTextColor(itemIsTypeSuccessTextViewColorRChampNavy000PrimaryId);
        }
        // Mask 0x6 means the label changed or a full refresh is pending. 0x2 & 0x6 is 2, so a
        // change to the label alone updates just the text.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
        }
    }

    /**
     * <p>Sets the variable <code>label</code>.
     */
    @Override
    public void setLabel(String variable) {
        this.label = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * <p>Sets the variable <code>item</code>.
     */
    @Override
    public void setItem(ToastType variable) {
        this.item = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false. A value of the wrong type for id 12 or 21 throws
    // ClassCastException.
    if (12 == variableId) {
      setLabel((String) variable);
    }
    else if (21 == variableId) {
      setItem((ToastType) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
