/*
 * Binds the settings menu screen: a header, three menu-item rows for order screen, sound and text
 * size, a theme spinner and a version text. Construction maps 13 view slots, registers the
 * included layouts as child bindings and calls invalidateAll, which sets bit 32 and schedules
 * executeBindings. That pass fills the static titles, subtitles and icons, hands the theme model
 * to the header, and then runs each child binding. setTheme and the child change callbacks only
 * set bits in dirtyFlags, which executeBindings reads and clears under the object lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config2.ConfigViewModel;
import herodv.melneren.driver.mobileapp.R;

public final class ConfigMenuBinding extends AbstractConfigThemeBinding {
    /**
     * Describes the four layouts included inside the LinearLayout at slot 1: the base header fills
     * slot 2 and the three menu items fill slots 3 to 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that have no binding expression to slots 6 to 12, so mapBindings can place
     * them in the objects array.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Pending-update bits: 1, 2, 4 and 8 mark changes in the four child bindings, 16 a new theme,
     * and 32 a full refresh. It is read and written inside synchronized blocks.
     */
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_base_header", "layout_config_menu_item", "layout_config_menu_item", "layout_config_menu_item"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.layout_base_header, R.layout.layout_config_menu_item, R.layout.layout_config_menu_item, R.layout.layout_config_menu_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.bottomLine, 6);
        VIEW_IDS.put(R.id.appCompatImageView, 7);
        VIEW_IDS.put(R.id.configThemeTitle, 8);
        VIEW_IDS.put(R.id.spinnerTheme, 9);
        VIEW_IDS.put(R.id.lay_version, 10);
        VIEW_IDS.put(R.id.tv_app_version_title, 11);
        VIEW_IDS.put(R.id.tv_app_version, 12);
    }

    public ConfigMenuBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an array of 13 entries indexed by the
        // slots declared above; the private constructor unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private ConfigMenuBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot numbers here must match INCLUDES and VIEW_IDS. For example, objects[2] is the
        // included base header and objects[9] the theme spinner, so changing either table would
        // cast the wrong view.
        super(bindingComponent, root, (HeaderBinding) objects[2], (View) objects[6], (IconTextBinding) objects[3], (IconTextBinding) objects[4], (IconTextBinding) objects[5], (LinearLayout) objects[1], (Spinner) objects[9], (AppCompatTextView) objects[12]);
        // -1 marks every bit dirty until invalidateAll below narrows it to the full-refresh bit.
        this.dirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.header;
        if (viewDataBinding != null) {
            // Registering an included binding as contained routes its rebind requests through this
            // binding, so parent and child update in one pass.
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.baseHeader;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ViewDataBinding viewDataBinding3 = this.bottomLine;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        ViewDataBinding viewDataBinding4 = this.btnOrderScreen;
        if (viewDataBinding4 != null) {
            setContainedBinding(viewDataBinding4);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        this.btnSound.setTag(null);
        // Tags the root so the library can later find this binding from the view, for example
        // through DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The dirty bits are copied and cleared under the lock first, so a change that arrives during
     * the pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfigViewModel theme = this.mTheme;
        // Theme work is needed when the theme was set (16) or on a full refresh (32). Flags 32
        // give 32 & 48 = 32 and run setModel, while flags 1 from a child change give 0 and skip
        // it.
        long themeChanged = flags & 48;
        // Static texts and icons come from resources and are applied only on a full refresh, not
        // on later theme or child updates.
        if ((flags & 32) != 0) {
            this.header.setChecked(Boolean.TRUE);
            StringResourceBinder.setStringResource(getRoot(), R.string.config_menu_title, this.header);
            this.baseHeader.setSubtitle(getRoot().getResources().getString(R.string.config_menu_order_screen_description));
            this.baseHeader.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_config_order_screen));
            this.baseHeader.setTitle(getRoot().getResources().getString(R.string.config_menu_order_screen_title));
            this.bottomLine.setSubtitle(getRoot().getResources().getString(R.string.config_menu_sound_description));
            this.bottomLine.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_config_sound));
            this.bottomLine.setTitle(getRoot().getResources().getString(R.string.config_menu_sound_title));
            this.btnOrderScreen.setSubtitle(getRoot().getResources().getString(R.string.config_menu_text_size_description));
            this.btnOrderScreen.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_text_size));
            this.btnOrderScreen.setTitle(getRoot().getResources().getString(R.string.config_menu_text_size));
        }
        if (themeChanged != 0) {
            this.header.setModel(theme);
        }
        // Children run after this binding has pushed values into them, so they show the new model
        // and titles in the same pass.
        executeBindingsOn(this.header);
        executeBindingsOn(this.baseHeader);
        executeBindingsOn(this.bottomLine);
        executeBindingsOn(this.btnOrderScreen);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included layout also counts, even when this binding's own flags are
        // clear.
        if (this.header.hasPendingBindings() || this.baseHeader.hasPendingBindings() || this.bottomLine.hasPendingBindings() || this.btnOrderScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier pending bits are replaced by bit 32, which
            // alone drives both the static block and the theme step in executeBindings.
            this.dirtyFlags = 32;
        }
        this.header.invalidateAll();
        this.baseHeader.invalidateAll();
        this.bottomLine.invalidateAll();
        this.btnOrderScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int bindingId) {
        // fieldId names the observed child slot, 0 to 3. Each handler accepts only bindingId 0, a
        // change of the whole child, and reports any other id as not handled.
        if (fieldId == 0) {
            return onChangeMenuItem(bindingId);
        }
        if (fieldId == 1) {
            return onChangeBtnOrderScreen(bindingId);
        }
        if (fieldId == 2) {
            return onChangeBaseHeader(bindingId);
        }
        if (fieldId != 3) {
            return false;
        }
        return onChangeBottomLine(bindingId);
    }

    private boolean onChangeMenuItem(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeBtnOrderScreen(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeBaseHeader(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeBottomLine(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void setTheme(ConfigViewModel theme) {
        this.mTheme = theme;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // Notifies listeners of property 23, then schedules executeBindings, which sees bit 16 and
        // passes the theme to the header.
        notifyPropertyChanged(23);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 23 is accepted, and a non-null value that is not a ConfigViewModel throws
    // ClassCastException; every other id returns false.
    if (23 == variableId) {
      setTheme((ConfigViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
