/*
 * Binds a message list item that has no data variables. The constructor maps the root and five
 * views by id into a six-slot array, passes them to the superclass and tags the root with this
 * binding. executeBindings only clears the dirty flag, and setVariable rejects every id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class MessageItemBinding extends MessageBoxItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.targetNameText, 1);
        sViewsWithIds.put(R.id.messageContentText, 2);
        sViewsWithIds.put(R.id.messageDatetimeText, 3);
        sViewsWithIds.put(R.id.messageUnreadAmountText, 4);
        sViewsWithIds.put(R.id.v_border, 5);
    }


    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, MessageItemBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the root layout
    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 becomes boxLayout. The other arguments follow the
        // superclass parameter order, not slot order, so swapping two text views here would still
        // compile.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (View) bindings[5]
        );
        // Clears the tag the root carried for mapping; the root has no entry in the id table
        // above.
        this.boxLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

        synchronized (this) {

            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variable ids, so every call returns false.
    return false;
  }
}
