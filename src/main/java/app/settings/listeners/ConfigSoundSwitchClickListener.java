/*
 * Flips a sound settings switch on click and writes its new state to DataStore: type 0 uses
 * useTtsNewOrderKey and any other type ttsContinuityKey. The view passed to onClick is not used;
 * the switch always comes from the binding.
 */
package app.settings.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.binding2.AbstractOptionBinding;
import app.config2.ConfigViewModel;
import app.datastore.DataStoreManager;
import app.datastore.DataStoreManager.Settings2.PreferenceKeys;

import melneren.driver.mobileapp.setting.config.view.fragment.ConfigSoundFragment;

// Toggles the switch and stores its new state under the preference chosen by type.
public final class ConfigSoundSwitchClickListener implements View.OnClickListener {
    public final int type;
    public final AbstractOptionBinding binding;
    public final ConfigSoundFragment fragment;

    public ConfigSoundSwitchClickListener(AbstractOptionBinding binding, ConfigSoundFragment fragment, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int t = this.type;
        ConfigSoundFragment fragment = this.fragment;
        AbstractOptionBinding binding = this.binding;
        switch (t) {
            case 0: {
                SwitchCompat sw = binding.switchView;
                // Flip first, then read: an unchecked switch is checked by the click and true is
                // stored, so the stored value matches what the switch now shows.
                sw.setChecked(!sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                ds.writeToPreference(PreferenceKeys.useTtsNewOrderKey, checked);
                break;
            }
            // Types other than 0, negatives included, all write ttsContinuityKey.
            default: {
                SwitchCompat sw = binding.switchView;
                sw.setChecked(!sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                ds.writeToPreference(PreferenceKeys.ttsContinuityKey, checked);
                break;
            }
        }
    }
}
