/*
 * Abstract binding for an icon-and-text row. It holds an image view, a divider and two text views,
 * plus title, icon drawable and subtitle values whose setters are left to subclasses.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
public final AppCompatImageView icon;

public final View divider;

public final AppCompatTextView titleText;

public final AppCompatTextView subtitleText;

    public String title;

    public Drawable iconDrawable;

    public String subtitle;

    /**
     * Unlike the other bindings here, the binding component is the last parameter. The bottomLine
     * view is stored as subtitleText.
     */
    public IconTextBinding(View _root, View divider, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView bottomLine, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = bottomLine;
    }

    public abstract void setTitle(String title);

    public abstract void setIconDrawable(Drawable iconDrawable);

    public abstract void setSubtitle(String subtitle);

}
