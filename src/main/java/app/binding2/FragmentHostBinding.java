/*
 * Abstract binding for a layout that holds one FragmentContainerView; the 0 passed to the
 * superclass means it observes no local fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    
    public FragmentHostBinding(final Object bindingComponent, final View root, final FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
