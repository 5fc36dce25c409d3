/*
 * Flips a sound settings switch on click and persists the new state. Type 0 writes
 * useTtsOrderChangeKey. Any other type writes soundFromMediaKey and then rewrites the row's
 * btnSwitch text to describe media or notification output. The clicked view is ignored; the switch
 * and text come from the binding.
 */
package app.settings.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import herodv.melneren.driver.mobileapp.R;

import app.binding2.AbstractOptionBinding;
import app.config2.ConfigViewModel;
import app.datastore.DataStoreManager;
import app.datastore.DataStoreManager.Settings2.PreferenceKeys;

import melneren.driver.mobileapp.setting.config.view.fragment.ConfigSoundFragment;

// Toggles the switch and stores its new state under the preference chosen by type.
// For the sound-from-media switch the description text is updated as well.
public final class ConfigSoundMediaSwitchClickListener implements View.OnClickListener {
    public final int type;
    public final AbstractOptionBinding binding;
    public final ConfigSoundFragment fragment;

    public ConfigSoundMediaSwitchClickListener(AbstractOptionBinding binding, ConfigSoundFragment fragment, int type) {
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
                // Flipped before it is read, so the stored boolean is the post-click state: a
                // checked switch becomes unchecked and false is written.
                sw.setChecked(!sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                ds.writeToPreference(PreferenceKeys.useTtsOrderChangeKey, checked);
                break;
            }

            // Every type except 0, negatives included, takes this branch.
            default: {
                SwitchCompat sw = binding.switchView;
                sw.setChecked(!sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                // The preference is written before the label changes, and both use the same
                // post-click state.
                ds.writeToPreference(PreferenceKeys.soundFromMediaKey, checked);

                // show the description matching the chosen output
                String label;
                // Checked picks the media description and unchecked the notification one; for
                // example, turning the switch on shows config_sound_from_media_description_media.
                if (sw.isChecked()) {
                    label = fragment.getString(R.string.config_sound_from_media_description_media);
                } else {
                    label = fragment.getString(R.string.config_sound_from_media_description_notification);
                }
                binding.btnSwitch.setText(label);
                break;
            }
        }
    }
}
