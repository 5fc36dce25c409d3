/*
 * Connects one boilerplate row to its data. setBoilerplateData marks bit 1 dirty and requests a
 * rebind, and executeBindings later copies the message into the text view. invalidateAll marks bit
 * 2, so the first bind and every forced bind also write the text. Flags are read and cleared under
 * the object lock, so a bit set by a setter after the clear survives into the next bind.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData;

public final class BoilerplateItemBindingImpl extends BoilerplateItemBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll() replaces this with 2.
     */
    public long dirtyFlags = -1;

    /**
     * With one slot and no id map, mapBindings returns only the tagged view at index 0, which
     * becomes messageText.
     */
    public BoilerplateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (AppCompatTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        messageText.setTag(null);
        // Registers this binding on the root so the library can look it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        String message = null;
        BoilerplateData data = boilerplateData;

        // bit 1: data set, bit 2: full rebind
        long dataChanged = dirty & 3L;
        // Example: right after construction dirty is 2, so 2 & 3 is nonzero and the text is
        // written; with no data set, message stays null.
        if (dataChanged != 0L && data != null) {
            message = data.getMessage();
        }

        // Runs even when data is null, so removing the data passes null to the adapter instead of
        // keeping the old message.
        if (dataChanged != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(messageText, message);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void setBoilerplateData(BoilerplateData data) {
        // The field is assigned before the flag, so the bind the flag triggers reads the new
        // object.
        boilerplateData = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(2);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 2 is accepted; any other id returns false and leaves the binding untouched.
    if (2 == variableId) {
      setBoilerplateData((BoilerplateData) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
