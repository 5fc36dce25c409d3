/*
 * Binds the boilerplate setting screen, which has a root ConstraintLayout, an included header, a
 * RecyclerView and a register text view. The constructor maps the root into four slots, passes the
 * typed views to the superclass, links the header as a contained binding and marks everything
 * dirty. setViewModel and header field changes set bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock, pushes the header's checked state, title and model, and then
 * runs the header's own pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import herodv.melneren.driver.mobileapp.R;
import boilerplate.BoilerplateSettingViewModel;

public final class BoilerplateSettingBindingImpl extends BoilerplateSettingBinding  {
    /**
     * Four slots: 0 is the root, 1 is the included header, and 2 and 3 are the views listed in
     * VIEW_IDS.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(
            4
    );

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with every bit set, and the constructor's invalidateAll() call replaces this with the single
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    static {
        INCLUDES.setIncludes(
                0,
                new String[] { "layout_base_header"},
                new int[] { 1 },
                new int[] { R.layout.layout_base_header }
        );

        VIEW_IDS.put(
                R.id.rv_boilerplate_setting_list,
                2
        );
        VIEW_IDS.put(
                R.id.tv_boilerplate_setting_register_boilerplate_text,
                3
        );
    }

    public BoilerplateSettingBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        INCLUDES,
                        VIEW_IDS
                )
        );
    }

    private BoilerplateSettingBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (HeaderBinding) bindings[1],
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[3]
        );

        // Registering the header as contained sends its rebind requests through this binding, so
        // both bind in one pass.
        ViewDataBinding headerBinding = this.boilerplateHeader;
        if (headerBinding != null){
            setContainedBinding(headerBinding);
        }

        ((ConstraintLayout) bindings[0]).setTag(
                null
        );

        // Tagging the root lets DataBindingUtil.getBinding find this instance from the view.
        root.setTag(
                androidx.databinding.library.R.id.dataBinding,
                this
        );

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized (this){
            flags = this.mDirtyFlags;

            this.mDirtyFlags = 0;
        }

        BoilerplateSettingViewModel viewModel = this.mViewModel;
        // bit 2: view model changed, bit 4: full rebind
        boolean viewModelChanged = (flags & 6L) != 0;

        if ((flags & 4L) != 0) {
            this.boilerplateHeader.setChecked(
                    true
            );

            StringResourceBinder.setStringResource(
                    getRoot(),
                    R.string.boilerplate_setting_title,
                    this.boilerplateHeader
            );
        }

        // Also true after invalidateAll, because bit 4 is inside the mask, so a full rebind pushes
        // the model even when it is still null.
        if (viewModelChanged){
            this.boilerplateHeader.setModel(
                    viewModel
            );
        }

        // Runs after the setters above so the header applies the checked state, title and model in
        // this same pass.
        executeBindingsOn(this.boilerplateHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
            if (this.mDirtyFlags != 0){
                return true;
            }
        }

        if (this.boilerplateHeader.hasPendingBindings()){
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this){
            this.mDirtyFlags = 4;
        }

        this.boilerplateHeader.invalidateAll();

        requestRebind();
    }

    /**
     * Slot 0 is the header, and its field 0 sets bit 1. executeBindings never tests that bit, so
     * it only keeps hasPendingBindings true until the next pass.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0){
            return false;
        }

        HeaderBinding instance = (HeaderBinding) object;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    /**
     * Stores the model, sets bit 2 and schedules a rebind. The model reaches the header only when
     * executeBindings runs.
     */
    @Override
    public final void setViewModel(
            BoilerplateSettingViewModel viewModel
    ) {
        this.mViewModel = viewModel;

        synchronized (this){
            this.mDirtyFlags |= 2;
        }

        notifyPropertyChanged(23);

        requestRebind();
    }

  /**
   * Returns false for every id, so the model can be set only through setViewModel.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
