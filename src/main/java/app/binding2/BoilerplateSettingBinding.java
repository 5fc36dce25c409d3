/*
 * Abstract binding for the boilerplate settings screen, holding the included header binding, a
 * RecyclerView, a text view and the view model a subclass binds.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import boilerplate.BoilerplateSettingViewModel;

public abstract class BoilerplateSettingBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setViewModel; this class itself never reads it.
     */
    public BoilerplateSettingViewModel mViewModel;

    public final HeaderBinding boilerplateHeader;

    public final RecyclerView recyclerView;

    public final AppCompatTextView boilerplateSettingList;

    public BoilerplateSettingBinding(Object bindingComponent, View root, HeaderBinding boilerplateHeader, RecyclerView recyclerView, AppCompatTextView boilerplateSettingList) {
        // Reserves one local field slot that the subclass can observe for changes.
        super(bindingComponent, root, 1);
        this.boilerplateHeader = boilerplateHeader;
        this.recyclerView = recyclerView;
        this.boilerplateSettingList = boilerplateSettingList;
    }

    public abstract void setViewModel(BoilerplateSettingViewModel boilerplateSettingViewModel);
}
