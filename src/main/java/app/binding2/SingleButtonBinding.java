/*
 * Abstract binding whose only view is a single button, stored as passed, with no observed fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
public final AppCompatButton button;

    public SingleButtonBinding(Object _bindingComponent, View _root, AppCompatButton button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

}
