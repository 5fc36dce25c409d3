package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes a single view, contentView.
 */
public abstract class ContentViewBinding extends ViewDataBinding {
public final View contentView;

    public ContentViewBinding(Object _bindingComponent, View _root, View contentView) {
        super(0, _root, _bindingComponent);
        this.contentView = contentView;
    }

}
