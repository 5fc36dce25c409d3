/*
 * Base data binding for a single deposit row with one text view. It declares label and item
 * variables, and subclasses supply the binding logic through setLabel and setItem.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.ToastType;

public abstract class DepositItemBinding extends ViewDataBinding {
    public final AppCompatTextView textView;

    public String label;

    public ToastType item;

    public DepositItemBinding(Object bindingComponent, View root, AppCompatTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setLabel(String labelParam);

    public abstract void setItem(ToastType itemParam);
}
