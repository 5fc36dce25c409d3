/*
 * Binds the settings screen, which includes a header layout as a child binding. The constructor
 * maps seven slots with include info and links the header. setViewModel stores the ConfigViewModel
 * and sets bit 2, and invalidateAll sets bit 4. executeBindings turns those bits into header
 * settings, then runs the header's own bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import app.config2.ConfigViewModel;

import herodv.melneren.driver.mobileapp.R;

public final class SettingsBinding extends BaseSettingsBinding {
    public static final ViewDataBinding.IncludedLayouts includeInfo;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        includeInfo = new ViewDataBinding.IncludedLayouts(7);
        // The header layout is included in slot 0, the root, and its binding lands in slot 1.
        includeInfo.setIncludes(0, new String[]{"layout_base_header"}, new int[]{1}, new int[]{R.layout.layout_base_header});
        viewIds = new SparseIntArray();
        viewIds.put(herodv.melneren.driver.mobileapp.R.id.scrollView, 2);
        viewIds.put(R.id.sound_label, 3);
        viewIds.put(R.id.sound_recycler_view, 4);
        viewIds.put(R.id.vibrate_label, 5);
        viewIds.put(R.id.vibrate_recycler_view, 6);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includeInfo, viewIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The sound and vibrate lists come from slots 4 and 6; slots 2, 3 and 5 hold the scroll
        // view and the two labels.
        super(bindingComponent, root, (HeaderBinding) bindings[1], (RecyclerView) bindings[4], (RecyclerView) bindings[6]);
        ScrollView scrollView = (ScrollView) bindings[2];
        AppCompatTextView soundLabel = (AppCompatTextView) bindings[3];
        AppCompatTextView vibrateLabel = (AppCompatTextView) bindings[5];
        if (this.baseHeader != null) {
            setContainedBinding(this.baseHeader);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int what) {
        boolean changed = false;
        // Field 0 is the header, the one local field that BaseSettingsBinding reserves; a
        // whole-object change (what == 0) sets bit 1.
        if (fieldId != 0) {
            return false;
        }

        HeaderBinding header = (HeaderBinding) observable;
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ConfigViewModel viewModel = this.viewModel;
        // 2L is set by setViewModel, 4L by invalidateAll
        long dirtyFlagMasked = dirtyFlags & 6L;
        // Only a full invalidation marks the header checked and sets its title text. With flags 2
        // from setViewModel alone, 2 & 4 is 0, so this block is skipped.
        if ((dirtyFlags & 4L) != 0L) {
            this.baseHeader.setChecked(Boolean.TRUE);
            StringResourceBinder.setStringResource(getRoot(), R.string.config_order_sound_title, this.baseHeader);
        }

        // Flags 2 and 4 both pass the mask 6, so the model reaches the header after setViewModel
        // and on the first pass. A header change alone gives 1 & 6 = 0 and leaves the model
        // untouched.
        if (dirtyFlagMasked != 0L) {
            this.baseHeader.setModel(viewModel);
        }

        // Runs the header's bindings after its variables are set above, so it reads the new values
        // in the same pass.
        executeBindingsOn(this.baseHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.baseHeader.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them, so a pending bit 2 is dropped. Bit 4
            // still passes the mask 6, so the model is reapplied anyway.
            this.dirtyFlags = 4L;
        }

        this.baseHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setViewModel(ConfigViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Id 23 is the same variable id that setVariable matches.
        this.notifyPropertyChanged(23);
        this.requestRebind();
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
