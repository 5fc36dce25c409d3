/*
 * Abstract base for a layout made of a single image view, exposed as ivFrame, with no observable
 * local fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    public final AppCompatImageView ivFrame;

    public ImageOnlyBinding(Object _bindingComponent, View _root,
            AppCompatImageView ivFrame) {
        super(_bindingComponent, _root, 0);
        this.ivFrame = ivFrame;
    }
}
