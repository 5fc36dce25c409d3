/*
 * Forwards a click to the sound fragment's onSoundSelected with one of two alert types, picked by
 * the type given at construction.
 */
package app.settings.listeners;

import android.view.View;

import ordertypes.SoundAlertType;

import melneren.driver.mobileapp.setting.config.view.fragment.ConfigSoundFragment;

// 0: SoundAlertType.INDIVIDUAL_ORDER_ALERT, otherwise SoundAlertType.COMPANY_ASSIGNED_ALERT
public final class ConfigSoundClickListener implements View.OnClickListener {
    public final int type;
    public final ConfigSoundFragment fragment;

    public ConfigSoundClickListener(ConfigSoundFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int t = this.type;
        ConfigSoundFragment fragment = this.fragment;
        switch (t) {
            case 0:
                fragment.onSoundSelected(SoundAlertType.INDIVIDUAL_ORDER_ALERT);
                break;
            // Negative or unknown types are not rejected; they choose the company alert.
            default:
                fragment.onSoundSelected(SoundAlertType.COMPANY_ASSIGNED_ALERT);
                break;
        }
    }
}
