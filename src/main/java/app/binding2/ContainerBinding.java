package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import tags.BindingTags;

/**
 * The layout is a single view. bindings[0] is the fragment container, so no id map or includes are
 * passed to l().
 */
public final class ContainerBinding extends FragmentHostBinding {
    public long pendingFlags = -1L;

    public ContainerBinding(androidx.databinding.e_2 bindingComponent, View root) {
        super(bindingComponent, root,
                (FragmentContainerView) ViewDataBinding.l(bindingComponent, root, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);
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
            // A nonzero value marks a pending pass, which d() only clears.
            pendingFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(Object object, int localFieldId, int fieldId) {
        return false;
    }
}
