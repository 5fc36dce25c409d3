package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import bindingtags.BindingTags;

/**
 * Binding whose only view is the fragment container, which is also the root in slot 0.
 */
public final class FragmentHostBinding2 extends FragmentHostBinding {

    public long dirtyFlags = -1L;
    
    public FragmentHostBinding2(androidx.databinding.e_2 bindingComponent, View root) {
// One slot and no id map, because slot 0 is the only view read below.
this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 1, null, null));
    }
    private FragmentHostBinding2(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FragmentContainerView) bindings[0]);
        this.fragmentContainer.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        j();
    }
    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean m(Object localFieldId, int fieldId, int bindingRootId) {
        return false;
    }
}
