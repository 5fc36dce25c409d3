/*
 * Binds an address-search layout. The constructor maps the layout into fourteen view slots and
 * hands them to the superclass in its parameter order. It then tags the root with this binding and
 * requests a first pass. There are no bindable variables, so setVariable and onFieldChange always
 * return false. The only work in executeBindings is the spacing call on the address list. The
 * dirty flags are read and written under the object's monitor, so a bit set from another thread is
 * not lost.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.ViewExtensionsKt;
import herodv.melneren.driver.mobileapp.R;

public final class AddressSearchBinding2 extends AddressSearchBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slots 0 and 1, the
     * root layout and the address list, have no entry here and are read from the array directly.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tvTitle, 2);
        VIEW_IDS.put(R.id.vBorder1, 3);
        VIEW_IDS.put(R.id.etSearchKeyword, 4);
        VIEW_IDS.put(R.id.btnSearchAddress, 5);
        VIEW_IDS.put(R.id.vBorder2, 6);
        VIEW_IDS.put(R.id.detailArea, 7);
        VIEW_IDS.put(R.id.vBorder3, 8);
        VIEW_IDS.put(R.id.tvLocateName, 9);
        VIEW_IDS.put(R.id.tvLocateAddress, 10);
        VIEW_IDS.put(R.id.etAddressDetail, 11);
        VIEW_IDS.put(R.id.btnChangeAddress, 12);
        VIEW_IDS.put(R.id.btnClose, 13);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x1 before
     * any pass runs.
     */
    public long dirtyFlags = -1L;

    public AddressSearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
// 14 is one past the highest slot, 13.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
    }
    private AddressSearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter list, not slot order. For example, the
        // first argument is slot 12, the change-address button, and the list in slot 1 comes
        // seventh.
        super(bindingComponent, root
                , (AppCompatButton) bindings[12]
                , (AppCompatButton) bindings[13]
                , (AppCompatImageButton) bindings[5]
                , (Group) bindings[7]
                , (AppCompatEditText) bindings[11]
                , (AppCompatEditText) bindings[4]
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rvAddressList.setTag(null);
        // Stores this binding on the root under the data-binding tag, so it can be found again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A bit set after this point survives for
        // the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll(), so spacing is applied on a pass after invalidateAll() and on no other
        // pass. The 10 is the first argument and the list is the second.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewExtensionsKt.addItemSpacing(10, this.rvAddressList);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed. This binding has no contained bindings to
            // ask.
            if ((dirtyFlags) != (0L)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment: whatever was pending, the next pass sees exactly 0x1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldId, int bindingRootId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
