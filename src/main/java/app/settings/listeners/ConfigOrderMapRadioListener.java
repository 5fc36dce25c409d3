/*
 * Stores a preference when a radio button in the order screen settings is checked, using the
 * fragment's binding to tell which button fired. Type 0 maps two labels to a navigation app,
 * writes its code under mapSelectedIndexKey and logs an analytics event. Any other type writes a
 * fixed number under currentVanKey. Checked ids that match no handled button write nothing.
 */
package app.settings.listeners;

import android.os.Bundle;
import android.widget.RadioGroup;

import app.binding2.PaymentTypeSettingsBindingBase;
import app.config2.ConfigViewModel;
import app.datastore.DataStoreManager;
import app.datastore.DataStoreManager.Settings2.PreferenceKeys;

import ordertypes.NaviApp;

import melneren.driver.mobileapp.setting.config.view.fragment.ConfigOrderScreenFragment;

import ui.Services;

// 0: stores the chosen map app (INAVI or NAVER) and logs "change_map_type_click"
// otherwise: stores 3, 7, 10 or -1 depending on the checked button
public final class ConfigOrderMapRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    public final ConfigOrderScreenFragment fragment;

    public ConfigOrderMapRadioListener(ConfigOrderScreenFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int t = this.type;
        ConfigOrderScreenFragment fragment = this.fragment;
        switch (t) {

            case 0: {
                ConfigViewModel viewModel = fragment.getViewModel();
                NaviApp naviApp;
                PaymentTypeSettingsBindingBase binding = (PaymentTypeSettingsBindingBase) fragment.getBinding();
                // label3 gives INAVI and label4 gives NAVER; any other id returns at once, so
                // neither the preference nor the analytics event is touched.
                if (checkedId == binding.label3.getId()) {
                    naviApp = NaviApp.INAVI;
                } else {
                    binding = (PaymentTypeSettingsBindingBase) fragment.getBinding();
                    if (checkedId != binding.label4.getId()) {
                        return;
                    }
                    naviApp = NaviApp.NAVER;
                }
                // The stored value is the enum's code, so the logging below reads it back through
                // NaviApp.Companion.fromCode.
                viewModel.repo.dataStoreManager.writeIntPreference(PreferenceKeys.mapSelectedIndexKey, naviApp.getCode());
                // log navi type change
                ConfigViewModel vm = fragment.getViewModel();
                Services services = vm.getFirebaseUtil();
                Bundle bundle = new Bundle();
                bundle.putLong("driver_id", vm.repo.loginInfo.driverId);
                // map_type is taken from the current mapSelectedIndex value, mapped through
                // fromCode and back to a code, not from naviApp itself; driver_id comes from the
                // repository's login info.
                int idx = ((Number) vm.repo.dataStoreManager.mapSelectedIndex.getValue()).intValue();
                bundle.putInt("map_type", NaviApp.Companion.fromCode(idx).getCode());
                services.getAnalytics().logEvent("change_map_type_click", bundle);
                break;
            }

            default: {
                // Worked case: checking rbNaviTypeInavi fails the first two tests, matches the
                // third and writes 10 under currentVanKey; rbMapTypeInavi writes 3, rbMapTypeNaver
                // 7 and rbNaviTypeKakao -1.
                PaymentTypeSettingsBindingBase binding = (PaymentTypeSettingsBindingBase) fragment.getBinding();
                if (checkedId == binding.rbMapTypeInavi.getId()) {
                    fragment.getViewModel().repo.dataStoreManager.writeIntPreference(PreferenceKeys.currentVanKey, 3);
                } else {
                    binding = (PaymentTypeSettingsBindingBase) fragment.getBinding();
                    if (checkedId == binding.rbMapTypeNaver.getId()) {
                        fragment.getViewModel().repo.dataStoreManager.writeIntPreference(PreferenceKeys.currentVanKey, 7);
                    } else {
                        binding = (PaymentTypeSettingsBindingBase) fragment.getBinding();
                        if (checkedId == binding.rbNaviTypeInavi.getId()) {
                            fragment.getViewModel().repo.dataStoreManager.writeIntPreference(PreferenceKeys.currentVanKey, 10);
                        } else {
                            binding = (PaymentTypeSettingsBindingBase) fragment.getBinding();
                            // An id matching none of the four buttons falls through every test and
                            // writes nothing.
                            if (checkedId == binding.rbNaviTypeKakao.getId()) {
                                fragment.getViewModel().repo.dataStoreManager.writeIntPreference(PreferenceKeys.currentVanKey, -1);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
