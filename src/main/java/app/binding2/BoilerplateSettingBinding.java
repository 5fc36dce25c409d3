package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import boilerplate.BoilerplateSettingViewModel;

/**
 * Holds a header binding, a list and a label. The view model arrives through the abstract setter.
 */
public abstract class BoilerplateSettingBinding extends ViewDataBinding {

    /**
     * Stays null until setViewModel is called.
     */
    public BoilerplateSettingViewModel mViewModel;

    public final BaseHeaderBinding boilerplateHeader;

    public final RecyclerView recyclerView;

    public final AppCompatTextView boilerplateSettingList;

    public BoilerplateSettingBinding(Object bindingComponent, View root, BaseHeaderBinding boilerplateHeader, RecyclerView recyclerView, AppCompatTextView boilerplateSettingList) {
        // Passes 1, as the other bindings here that include a header do.
        super(1, root, bindingComponent);
        this.boilerplateHeader = boilerplateHeader;
        this.recyclerView = recyclerView;
        this.boilerplateSettingList = boilerplateSettingList;
    }

    public abstract void setViewModel(BoilerplateSettingViewModel boilerplateSettingViewModel);
}
