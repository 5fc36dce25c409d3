/*
 * Abstract binding holding a bottom view and, when built with the two-view constructor, a top
 * view.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    public View topView;

    public final View bottomView;

    /**
     * This constructor leaves topView null, so code using this binding must check it before use.
     */
    public PlaceholderBinding(Object bindingComponent, View root,
            AppCompatTextView bottomView
    ) {
        super(bindingComponent, root, 0);
        this.bottomView = bottomView;
    }

    public PlaceholderBinding(Object bindingComponent, View root,
            View topView,
            View bottomView
    ) {
        super(bindingComponent, root, 0);
        this.topView = topView;
        this.bottomView = bottomView;
    }
}
