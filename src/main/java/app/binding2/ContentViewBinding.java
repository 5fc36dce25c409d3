/*
 * Abstract binding that holds one content view and registers no observed fields (the 0 passed up).
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentViewBinding extends ViewDataBinding {
public final View contentView;

    public ContentViewBinding(Object _bindingComponent, View _root, View contentView) {
        super(_bindingComponent, _root, 0);
        this.contentView = contentView;
    }

}
