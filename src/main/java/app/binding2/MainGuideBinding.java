/*
 * Keeps references to four image buttons and the container layout of a guide screen as public
 * final fields, each set once in the constructor from its matching parameter.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainGuideBinding extends ViewDataBinding {
    public final AppCompatImageView btnFirstGuide;
    public final AppCompatImageView btnBeforeGuide;
    public final AppCompatImageView btnCloseGuide;
    public final AppCompatImageView btnNextGuide;
    public final ConstraintLayout ivMainGuide;

    public MainGuideBinding(Object bindingComponent, View root, AppCompatImageView btnFirstGuide, AppCompatImageView btnBeforeGuide,
                               AppCompatImageView btnCloseGuide, AppCompatImageView btnNextGuide, ConstraintLayout ivMainGuide2) {
        // Zero local fields means this base registers no observable objects to watch.
        super(bindingComponent, root, 0);
        this.btnFirstGuide = btnFirstGuide;
        this.btnBeforeGuide = btnBeforeGuide;
        this.btnCloseGuide = btnCloseGuide;
        this.btnNextGuide = btnNextGuide;
        this.ivMainGuide = ivMainGuide2;
    }
}
