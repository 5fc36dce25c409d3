/*
 * Abstract binding that exposes three image views of a guide layout, with no variables and no
 * observed fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class GuideImageBinding extends ViewDataBinding {

    public final AppCompatImageView ivGuideTitleRoot;

    public final AppCompatImageView ivGuideImg;

    public final AppCompatImageView ivGuideTitle;

    public GuideImageBinding(Object bindingComponent, View root,
            AppCompatImageView ivGuideTitleRoot,
            AppCompatImageView ivGuideImg,
            AppCompatImageView ivGuideTitle
    ) {
        // Zero local fields, so no object is observed and the views change only through direct
        // calls.
        super(bindingComponent, root, 0);
        this.ivGuideTitleRoot = ivGuideTitleRoot;
        this.ivGuideImg = ivGuideImg;
        this.ivGuideTitle = ivGuideTitle;
    }
}
