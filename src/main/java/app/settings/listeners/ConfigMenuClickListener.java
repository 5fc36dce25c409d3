/*
 * Navigates from the config menu to one of two settings screens through the fragment's nav
 * controller, picked by the type given at construction.
 */
package app.settings.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import herodv.melneren.driver.mobileapp.R;

import melneren.driver.mobileapp.setting.config.view.fragment.ConfigMenuFragment;

// 0: navigate to the order screen settings, otherwise to the text size settings
public final class ConfigMenuClickListener implements View.OnClickListener {
    public final int type;
    public final ConfigMenuFragment fragment;

    public ConfigMenuClickListener(ConfigMenuFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int t = this.type;
        ConfigMenuFragment fragment = this.fragment;
        switch (t) {
            case 0:
                // Null arguments, so the destination gets no bundle.
                NavHostFragment.findNavController(fragment).navigate(R.id.actionMenuToOrderScreen, null);
                break;
            // Every type other than 0, including negatives and unknown values, leads to the text
            // size screen.
            default:
                NavHostFragment.findNavController(fragment).navigate(R.id.actionMenuToTextSize, null);
                break;
        }
    }
}
