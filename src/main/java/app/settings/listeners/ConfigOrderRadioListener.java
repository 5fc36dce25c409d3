/*
 * Writes an order screen setting when a radio button in the fragment's binding is checked. Type 0
 * turns the checked button into an AddressSearchType and stores its code under addressTypeKey. Any
 * other type stores 0 or 1 under naviProviderKey. Ids matched by no branch leave the stored values
 * as they are.
 */
package app.settings.listeners;

import android.widget.RadioGroup;

import app.binding2.PaymentTypeSettingsBindingBase;
import app.config2.ConfigViewModel;
import app.datastore.DataStoreManager;
import app.datastore.DataStoreManager.Settings2.PreferenceKeys;

import ordertypes.AddressSearchType;

import melneren.driver.mobileapp.setting.config.view.fragment.ConfigOrderScreenFragment;

// 0: stores the address search type of the checked button
// otherwise: stores 0 or 1 for the two provider buttons
public final class ConfigOrderRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    public final ConfigOrderScreenFragment fragment;

    public ConfigOrderRadioListener(ConfigOrderScreenFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int t = this.type;
        ConfigOrderScreenFragment fragment = this.fragment;
        // Type 0 is the address search group; every other type, negatives included, takes the
        // default branch.
        switch (t) {
            case 0: {
                ConfigViewModel viewModel = fragment.getViewModel();
                AddressSearchType addressSearchType;
                PaymentTypeSettingsBindingBase binding = (PaymentTypeSettingsBindingBase) fragment.getBinding();
                // label2 maps to TYPE_LOT_NUMBER, label1 to TYPE_ROAD_NAME and btnUseOrderSwipe to
                // TYPE_LOT_AND_ROAD; the binding is fetched again before each test.
                if (checkedId == binding.label2.getId()) {
                    addressSearchType = AddressSearchType.TYPE_LOT_NUMBER;
                } else {
                    binding = (PaymentTypeSettingsBindingBase) fragment.getBinding();
                    if (checkedId == binding.label1.getId()) {
                        addressSearchType = AddressSearchType.TYPE_ROAD_NAME;
                    } else {
                        binding = (PaymentTypeSettingsBindingBase) fragment.getBinding();
                        if (checkedId != binding.btnUseOrderSwipe.getId()) {
                            // Unknown ids return before the write, so no address type is stored.
                            return;
                        }
                        addressSearchType = AddressSearchType.TYPE_LOT_AND_ROAD;
                    }
                }
                DataStoreManager ds = viewModel.repo.dataStoreManager;
                // The enum's code, not the enum, is stored as the int preference.
                ds.writeIntPreference(PreferenceKeys.addressTypeKey, addressSearchType.getCode());
                break;
            }

            default: {
                PaymentTypeSettingsBindingBase binding = (PaymentTypeSettingsBindingBase) fragment.getBinding();
                // rbAddressTypeBoth writes 0 and rbAddressTypeNew writes 1 under naviProviderKey;
                // for example, checking rbAddressTypeNew fails the first test, passes the second
                // and stores 1.
                if (checkedId == binding.rbAddressTypeBoth.getId()) {
                    ConfigViewModel viewModel = fragment.getViewModel();
                    viewModel.repo.dataStoreManager.writeIntPreference(PreferenceKeys.naviProviderKey, 0);
                } else {
                    binding = (PaymentTypeSettingsBindingBase) fragment.getBinding();
                    // Any other id skips both writes.
                    if (checkedId == binding.rbAddressTypeNew.getId()) {
                        ConfigViewModel viewModel = fragment.getViewModel();
                        viewModel.repo.dataStoreManager.writeIntPreference(PreferenceKeys.naviProviderKey, 1);
                    }
                }
                break;
            }
        }
    }
}
