/*
 * Concrete binding for the text size setting screen, which includes the base header layout. It
 * maps seven views, registers the header as a contained binding and forces a full first bind.
 * Dirty bits: 4 means full invalidation, 2 a new ConfigViewModel, 1 a change reported by the
 * header. On the next pass a new view model is handed to the header. On a full pass the header is
 * also checked and passed a string resource.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config2.ConfigViewModel;
import herodv.melneren.driver.mobileapp.R;

public final class TextSizeSettingBinding
        extends BaseHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * Only field id 0 from local field 0, the header, sets bit 1. Other reports return false and
     * leave the flags as they are.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // local field 0 is the included header binding
        if (localFieldId != 0) {
            return false;
        }
        HeaderBinding header = (HeaderBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The header is slot 1, included inside the root at slot 0; the remaining ids fill slots 2
        // to 6.
        sIncludes.setIncludes(0, new String[]{"layout_base_header"}, new int[]{1}, new int[]{R.layout.layout_base_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.config_description, 2);
        sViewsWithIds.put(R.id.example_text_size, 3);
        sViewsWithIds.put(R.id.arrow_left, 4);
        sViewsWithIds.put(R.id.arrow_right, 5);
        sViewsWithIds.put(R.id.v_border, 6);
    }

    public TextSizeSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TextSizeSettingBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        // Slots 4 and 5 are the left and right arrows, 3 the example text and 6 the border.
        // config_description at slot 2 is mapped but not passed on.
        super(bindingComponent, root, (AppCompatImageButton) os[4], (AppCompatImageButton) os[5], (HeaderBinding) os[1], (TextView) os[3], (View) os[6]);
        this.mDirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.headerLayout;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ((ConstraintLayout) os[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1, so only the full-invalidation bit is set before the
            // first pass.
            this.mDirtyFlags = 4;
        }
        // Invalidates the header as well, so executeBindingsOn below rebinds it.
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in the header still counts as pending.
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConfigViewModel configViewModel = this.viewModel;
        // For example, flags 2 after setViewModel gives 2 & 6 = 2. The model goes to the header,
        // but the checked state and string resource are not applied again.
        long viewModelFlags = dirtyFlags & 6;
        if ((dirtyFlags & 4) != 0) {
            this.headerLayout.setChecked(Boolean.TRUE);
            StringResourceBinder.setStringResource(getRoot(), R.string.config_menu_text_size, this.headerLayout);
        }
        if (viewModelFlags != 0) {
            this.headerLayout.setModel(configViewModel);
        }
        executeBindingsOn(this.headerLayout);
    }

    @Override
    public final void setViewModel(ConfigViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 23 matches the only variable id accepted by setVariable.
        notifyPropertyChanged(23);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (23 == variableId) {
      setViewModel((ConfigViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
