/*
 * Base binding for a settings dialog that only holds three views, for back, confirm and a map-type
 * option, each typed as plain View; it declares no bound variable.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogSettingBinding extends ViewDataBinding {
    public final View btnDialogSettingBack;
    public final View btnDialogSettingConfirm;
    public final View btnDialogSettingMapTypeInav;

    public AbstractDialogSettingBinding(Object bindingComponent, View root, View btnDialogSettingBack, View btnDialogSettingConfirm, View btnDialogSettingMapTypeInav) {
        // The 0 means no observer slots, since this layout binds no observable data.
        super(bindingComponent, root, 0);
        this.btnDialogSettingBack = btnDialogSettingBack;
        this.btnDialogSettingConfirm = btnDialogSettingConfirm;
        this.btnDialogSettingMapTypeInav = btnDialogSettingMapTypeInav;
    }
}
