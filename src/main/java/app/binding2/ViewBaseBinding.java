/*
 * Base data binding for a layout with no views, variables or observed fields of its own.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {
    public ViewBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
