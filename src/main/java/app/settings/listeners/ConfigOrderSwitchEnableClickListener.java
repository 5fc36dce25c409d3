package app.settings.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.binding2.AbstractOptionBinding;
import app.binding2.PaymentTypeSettingsBindingBase;
import app.config2.ConfigViewModel;
import app.datastore.DataStoreManager;
import app.datastore.DataStoreManager.Settings2.PreferenceKeys;

import melneren.driver.mobileapp.setting.config.view.fragment.ConfigOrderScreenFragment;

// Toggles the switch and stores its new state under the preference chosen by type.
// Type 2 also enables or disables the dependent option switch.
public final class ConfigOrderSwitchEnableClickListener implements View.OnClickListener {
    public final int type;
    public final AbstractOptionBinding binding;
    public final ConfigOrderScreenFragment fragment;

    public ConfigOrderSwitchEnableClickListener(AbstractOptionBinding binding, ConfigOrderScreenFragment fragment, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * As with the other switch listeners, the new state is both shown and stored. A switch that
     * was off stores true.
     */
    @Override
    public final void onClick(View view) {
        int t = this.type;
        ConfigOrderScreenFragment fragment = this.fragment;
        AbstractOptionBinding binding = this.binding;
        // Default covers 3 and any unexpected type, and writes invisibleLockIconKey.
        switch (t) {

            case 0: {
                SwitchCompat sw = binding.switchView;
                sw.setChecked(!sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                ds.writeToPreference(PreferenceKeys.routeButtonVisibilityKey, checked);
                break;
            }

            case 1: {
                SwitchCompat sw = binding.switchView;
                sw.setChecked(!sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                ds.writeToPreference(PreferenceKeys.hideSelfControlCallKey, checked);
                break;
            }

            case 2: {
                SwitchCompat sw = binding.switchView;
                // Toggle first. The next line uses the new state to enable the dependent
                // swipe-distance seek bar only while this one is checked. The fragment's binding must be a
                // PaymentTypeSettingsBindingBase or the cast throws.
                sw.setChecked(!sw.isChecked());
                
                ((PaymentTypeSettingsBindingBase) fragment.getBinding()).rbPaymentTypeNice.seekBar.setEnabled(sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                // Only useOrderSwipeKey is stored. The seek bar changes its enabled state
                // but keeps its own checked value and preference.
                ds.writeToPreference(PreferenceKeys.useOrderSwipeKey, checked);
                break;
            }

            default: {
                SwitchCompat sw = binding.switchView;
                sw.setChecked(!sw.isChecked());
                
                ConfigViewModel viewModel = fragment.getViewModel();
                boolean checked = sw.isChecked();
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                ds.writeToPreference(PreferenceKeys.invisibleLockIconKey, checked);
                break;
            }
        }
    }
}
