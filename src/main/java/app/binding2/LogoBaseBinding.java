/*
 * Base data binding for the logo layout, with no views or variables of its own.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LogoBaseBinding extends ViewDataBinding {
    public LogoBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
