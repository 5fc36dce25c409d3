/*
 * Maps the type given at construction to one DataStore key: 0 multiButtonVisibilityKey, 1
 * isShareCallFixBottomKey, 2 useOrderOneClickKey, 3 seeRequestMemoKey, any other value
 * invisibleRefreshBtnKey. Every branch flips binding.switchView, then writes the resulting state,
 * and changes nothing else.
 */
package app.settings.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.binding2.AbstractOptionBinding;
import app.config2.ConfigViewModel;
import app.datastore.DataStoreManager;
import app.datastore.DataStoreManager.Settings2.PreferenceKeys;

import melneren.driver.mobileapp.setting.config.view.fragment.ConfigOrderScreenFragment;

// Toggles the switch and stores its new state under the preference chosen by type.
public final class ConfigOrderSwitchClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Row binding fixed at construction, so one listener serves one row.
     */
    public final AbstractOptionBinding binding;
    public final ConfigOrderScreenFragment fragment;

    public ConfigOrderSwitchClickListener(AbstractOptionBinding binding, ConfigOrderScreenFragment fragment, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int t = this.type;
        ConfigOrderScreenFragment fragment = this.fragment;
        AbstractOptionBinding binding = this.binding;
        switch (t) {

            case 0: {
                // The clicked view argument is ignored; the switch toggled is always
                // binding.switchView, so the click can come from any view the listener is set on.
                SwitchCompat sw = binding.switchView;
                // The switch is flipped in code before it is read, so the stored value is the
                // state after the click: an unchecked switch becomes checked and true is written.
                sw.setChecked(!sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                ds.writeToPreference(PreferenceKeys.multiButtonVisibilityKey, checked);
                break;
            }

            case 1: {
                SwitchCompat sw = binding.switchView;
                // Same flip-then-read order as type 0; only the key differs.
                sw.setChecked(!sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                ds.writeToPreference(PreferenceKeys.isShareCallFixBottomKey, checked);
                break;
            }

            case 2: {
                SwitchCompat sw = binding.switchView;
                sw.setChecked(!sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                ds.writeToPreference(PreferenceKeys.useOrderOneClickKey, checked);
                break;
            }

            case 3: {
                SwitchCompat sw = binding.switchView;
                sw.setChecked(!sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                ds.writeToPreference(PreferenceKeys.seeRequestMemoKey, checked);
                break;
            }

            // Types 4 and up, and negative types, all land here and write invisibleRefreshBtnKey.
            default: {
                SwitchCompat sw = binding.switchView;
                sw.setChecked(!sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                ds.writeToPreference(PreferenceKeys.invisibleRefreshBtnKey, checked);
                break;
            }
        }
    }
}
