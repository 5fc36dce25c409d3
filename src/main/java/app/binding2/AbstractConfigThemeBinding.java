/*
 * Base binding for the theme settings screen. It keeps final references to the included header,
 * three icon-text rows, the sound row, the text-size spinner, the title and one plain view. It
 * also holds the ConfigViewModel, which the subclass binds in setTheme.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.config2.ConfigViewModel;

public abstract class AbstractConfigThemeBinding extends ViewDataBinding {
    public final IconTextBinding baseHeader;
    public final IconTextBinding bottomLine;
    public final IconTextBinding btnOrderScreen;
    public final LinearLayout btnSound;
    public final Spinner btnTextSize;
    public final AppCompatTextView configThemeTitle;
    public final HeaderBinding header;
    public final View imageView;

    public ConfigViewModel mTheme;

    public abstract void setTheme(ConfigViewModel configViewModel);

    public AbstractConfigThemeBinding(Object bindingComponent, View root, HeaderBinding headerBinding, View imageView, IconTextBinding baseHeader, IconTextBinding bottomLine, IconTextBinding btnOrderScreen, LinearLayout btnSound, Spinner btnTextSize, AppCompatTextView configThemeTitle) {
        // The 4 sizes ViewDataBinding's array of local field observers, so a subclass can watch at
        // most four observable fields, using ids 0 to 3.
        super(bindingComponent, root, 4);
        this.header = headerBinding;
        this.imageView = imageView;
        this.baseHeader = baseHeader;
        this.bottomLine = bottomLine;
        this.btnOrderScreen = btnOrderScreen;
        this.btnSound = btnSound;
        this.btnTextSize = btnTextSize;
        this.configThemeTitle = configThemeTitle;
    }
}
