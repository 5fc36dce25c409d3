package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Single-slot binding in which the root view itself is the fragment container.
 */
public final class FragmentContainerBindingImpl extends FragmentHostBinding  {
    public long mDirtyFlags = -1L;

    public FragmentContainerBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // With one slot and no include or id tables, bindings[0] is the root. The root must
        // therefore be a FragmentContainerView, or this cast fails.
        super(
                bindingComponent,
                root,
                (FragmentContainerView) ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        1,
                        null,
                        null
                )[0]
        );

        this.fragmentContainer.setTag(
                null
        );

        root.setTag(
                x0.a_2.dataBinding,
                this
        );

        // Bit 1 only marks the binding pending, and d() binds nothing.
        j();
    }

    @Override
    public final void d() {
        synchronized (this){
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public final boolean i() {
        synchronized (this){
            if (this.mDirtyFlags != 0){
                return true;
            }
        }

        return false;
    }

    @Override
    public final void j() {
        synchronized (this){
            this.mDirtyFlags = 1;
        }

        o();
    }

    /**
     * There are no observed fields, so change notices are ignored.
     */
    @Override
    public final boolean m(Object object, int localFieldId, int fieldId) {
        return false;
    }
}
