/*
 * Base binding that holds one AppCompatTextView as a public final field, set once by a subclass
 * constructor; it tracks no observable fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView textView;

    public SingleTextBindingBase(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

}
