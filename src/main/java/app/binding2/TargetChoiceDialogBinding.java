package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import herodv.melneren.driver.mobileapp.R;
import tags.BindingTags;

/**
 * Only the title and the list are mapped. With no bound expressions, d() just clears flags and m()
 * never reports a change.
 */
public final class TargetChoiceDialogBinding extends RecyclerBinding {
    /**
     * -1 keeps i() true until d() first runs.
     */
    public long pendingFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message_target_choice_dialog_title, 1);
        sViewsWithIds.put(R.id.rv_target_list, 2);
    }

    public TargetChoiceDialogBinding(androidx.databinding.e_2 bindingComponent, View root) {
        // 3 covers bindings[0] to bindings[2], matching the indices 1 and 2 registered above.
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TargetChoiceDialogBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        AppCompatTextView titleView = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        j();
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Only the zero or nonzero state matters here.
            pendingFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(Object object, int localFieldId, int fieldId) {
        return false;
    }
}
