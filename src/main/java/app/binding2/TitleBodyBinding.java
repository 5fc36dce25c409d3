package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talrevia.mapsdk.R;

import binding.BindingTags;

public final class TitleBodyBinding extends TextBodyBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // The title id comes from a different R class than the other two entries.
        VIEW_ID_MAP.put(R.id_2.title, 1);
        VIEW_ID_MAP.put(herodv.melneren.driver.mobileapp.R.ResourceIds.v_border1, 2);
        VIEW_ID_MAP.put(herodv.melneren.driver.mobileapp.R.ResourceIds.body, 3);
    }

    public long dirtyFlags = -1;

    public TitleBodyBinding(androidx.databinding.e_2 bindingComponent, View root) {
        // Four slots: the root at 0 plus the three mapped ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    // Maps the layout's views once and hands them to the base binding
    private TitleBodyBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // The base receives the body (slot 3), then the border (slot 2).
        super(bindingComponent, root,
                (AppCompatTextView) bindings[3],
                (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        j();
    }

    @Override
    public final void d() {
        // No expressions are bound, so a pass only clears the flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            // Pending only until d() clears the flags.
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 1 is the only flag used, and it marks a full rebind.
            dirtyFlags = 1;
        }

        o();
    }

    @Override
    public final boolean m(Object object, int localFieldId, int fieldId) {
        // No fields are observed, so every change notice is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
