/*
 * Declares the shared shape of the settings screen binding: an included header binding, two
 * recycler views for the sound and vibrate lists, and a ConfigViewModel that concrete subclasses
 * store in setViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.ConfigViewModel;

public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final HeaderBinding baseHeader;
    public final RecyclerView soundRecyclerView;
    public final RecyclerView vibrateRecyclerView;
    public ConfigViewModel viewModel;

    public BaseSettingsBinding(Object bindingComponent, View _root, HeaderBinding baseHeader, RecyclerView soundRecyclerView, RecyclerView vibrateRecyclerView) {
        // One local field slot is reserved, and SettingsBinding observes the header as field 0.
        super(bindingComponent, _root, 1);
        this.baseHeader = baseHeader;
        this.soundRecyclerView = soundRecyclerView;
        this.vibrateRecyclerView = vibrateRecyclerView;
    }

    public abstract void setViewModel(ConfigViewModel configViewModel);
}
