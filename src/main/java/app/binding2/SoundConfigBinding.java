/*
 * Binds a sound settings screen made of an included header and seven included option rows, owning
 * and driving each of their bindings. mapBindings fills eleven slots: the root, an inner linear
 * layout, the header at slot 2, choice rows at 3 to 5, switch rows at 6 to 9 and the scroll view
 * at 10. Observed fields set bits 0x1 to 0x80, setViewModel sets 0x100 and invalidateAll sets
 * 0x200. executeBindings writes titles only on a full refresh, hands the model to the header, then
 * runs each contained binding's pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;


public final class SoundConfigBinding extends SoundSettingBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex;
    static {
        // Eleven matches the slot count given to mapBindings; the first include set sits under the
        // root in slot 0 and the second under the linear layout in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[] {"layout_base_header"},
            new int[] {2}, new int[] {R.layout.layout_base_header});
        // The super call casts slots 3 to 5 to OptionItemBinding and slots 6 to 9 to
        // AbstractOptionBinding, so the include types here must keep that split.
        includedLayouts.setIncludes(1, new String[] {"layout_config_choice_button", "layout_config_choice_button", "layout_config_choice_button", "layout_config_switch_button", "layout_config_switch_button", "layout_config_switch_button", "layout_config_switch_button"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.layout_config_choice_button, R.layout.layout_config_choice_button, R.layout.layout_config_choice_button, R.layout.layout_config_switch_button, R.layout.layout_config_switch_button, R.layout.layout_config_switch_button, R.layout.layout_config_switch_button});
        viewIdToIndex = new SparseIntArray();
        // Only the scroll view is found by id; the other slots come from tags or includes.
        viewIdToIndex.put(herodv.melneren.driver.mobileapp.R.id.scrollView, 10);
    }
    public long mDirtyFlags = -1L;

    public SoundConfigBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
    }
    private SoundConfigBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Contained bindings are passed in a slot order that differs from include order, for
        // example slot 5 before slots 3 and 4.
        super(bindingComponent, root
            , (app.binding2.HeaderBinding) bindings[2]
            , (app.binding2.OptionItemBinding) bindings[5]
            , (app.binding2.OptionItemBinding) bindings[3]
            , (app.binding2.OptionItemBinding) bindings[4]
            , (app.binding2.AbstractOptionBinding) bindings[9]
            , (app.binding2.AbstractOptionBinding) bindings[8]
            , (app.binding2.AbstractOptionBinding) bindings[6]
            , (app.binding2.AbstractOptionBinding) bindings[7]
            );
        // link the included layout bindings to this one
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        if (this.baseHeaderToggle != null) {
            setContainedBinding(this.baseHeaderToggle);
        }
        if (this.companyAssignedSoundToggle != null) {
            setContainedBinding(this.companyAssignedSoundToggle);
        }
        if (this.orderAlertSoundToggle != null) {
            setContainedBinding(this.orderAlertSoundToggle);
        }
        if (this.shareCallOrderSoundToggle != null) {
            setContainedBinding(this.shareCallOrderSoundToggle);
        }
        if (this.mediaSoundToggle != null) {
            setContainedBinding(this.mediaSoundToggle);
        }
        if (this.ttsContinuityToggle != null) {
            setContainedBinding(this.ttsContinuityToggle);
        }
        if (this.useTtsToggle != null) {
            setContainedBinding(this.useTtsToggle);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks stop at the first pending source: this binding's flags first, then the header,
        // then each option row.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (companyAssignedSoundToggle.hasPendingBindings()) {
            return true;
        }
        if (orderAlertSoundToggle.hasPendingBindings()) {
            return true;
        }
        if (baseHeaderToggle.hasPendingBindings()) {
            return true;
        }
        if (ttsContinuityToggle.hasPendingBindings()) {
            return true;
        }
        if (useTtsToggle.hasPendingBindings()) {
            return true;
        }
        if (mediaSoundToggle.hasPendingBindings()) {
            return true;
        }
        if (shareCallOrderSoundToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 marks a full refresh and is in both masks tested in executeBindings.
                mDirtyFlags = 0x200L;
        }
        // Each contained binding is invalidated too, so every executeBindingsOn call at the end of
        // the next pass has work.
        headerBinding.invalidateAll();
        companyAssignedSoundToggle.invalidateAll();
        orderAlertSoundToggle.invalidateAll();
        baseHeaderToggle.invalidateAll();
        ttsContinuityToggle.invalidateAll();
        useTtsToggle.invalidateAll();
        mediaSoundToggle.invalidateAll();
        shareCallOrderSoundToggle.invalidateAll();
        // One rebind request covers the contained bindings, since their passes run from
        // executeBindings.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 with field id 0, a whole-object change, sets bit 0x1; true asks
                // the runtime for a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Local fields 1 to 7 each go to a handler that sets one bit from 0x2 to 0x80; an
            // unknown local field id returns false.
            case 1 :
                return onChangeUseTts(fieldId);
            case 2 :
                return onChangeSoundFromMedia(fieldId);
            case 3 :
                return onChangeCompanyAlertSound(fieldId);
            case 4 :
                return onChangeOrderAlertSound(fieldId);
            case 5 :
                return onChangeShareCallAlertSound(fieldId);
            case 6 :
                return onChangeBaseHeader(fieldId);
            case 7 :
                return onChangeUseTtsOrder(fieldId);
        }
        return false;
    }
    /**
     * Local field 3 sets bit 0x8 when field id is 0; any other field id returns false and leaves
     * the flags unchanged.
     */
    public final boolean onChangeCompanyAlertSound(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 sets bit 0x10 under the same field id 0 rule.
     */
    public final boolean onChangeOrderAlertSound(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 sets bit 0x40 under the same rule.
     */
    public final boolean onChangeBaseHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7 sets bit 0x80 under the same rule.
     */
    public final boolean onChangeUseTtsOrder(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 sets bit 0x20 under the same rule.
     */
    public final boolean onChangeShareCallAlertSound(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 sets bit 0x4 under the same rule.
     */
    public final boolean onChangeSoundFromMedia(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 sets bit 0x2 under the same rule.
     */
    public final boolean onChangeUseTts(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(app.config2.ConfigViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 is inside mask 0x300 but outside 0x200, so a new model reaches the header
            // without rewriting titles.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing under the lock means changes during the pass set new bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.config2.ConfigViewModel viewModel = this.viewModel;
        // These values come from string resources and do not depend on the view model, so they are
        // written only on a full refresh.
        if ((dirtyFlags & 0x200L) != 0) {
            this.headerBinding.setChecked(Boolean.TRUE);
            app.binding2.HeaderBinding headerBinding1 = this.headerBinding;
            StringResourceBinder.setStringResource(getRoot(), R.string.config_sound_title, headerBinding1);
            this.baseHeaderToggle.setTitle(getRoot().getResources().getString(R.string.config_sound_company_assigned_alert_sound));
            this.companyAssignedSoundToggle.setTitle(getRoot().getResources().getString(R.string.config_sound_order_alert_sound));
            this.orderAlertSoundToggle.setTitle(getRoot().getResources().getString(R.string.config_sound_share_order_alert_sound));
            this.shareCallOrderSoundToggle.setOptionTitle(getRoot().getResources().getString(R.string.config_sound_from_media));
            this.mediaSoundToggle.setOptionDescription(getRoot().getResources().getString(R.string.config_sound_tts_continuity_description));
            this.mediaSoundToggle.setOptionTitle(getRoot().getResources().getString(R.string.config_sound_tts_continuity));
            this.ttsContinuityToggle.setOptionDescription(getRoot().getResources().getString(R.string.config_sound_use_tts_new_order_description));
            this.ttsContinuityToggle.setOptionTitle(getRoot().getResources().getString(R.string.config_sound_use_tts_new_order));
            this.useTtsToggle.setOptionDescription(getRoot().getResources().getString(R.string.config_sound_use_tts_order_change_description));
            this.useTtsToggle.setOptionTitle(getRoot().getResources().getString(R.string.config_sound_use_tts_order_change));
        }
        // Example: after setViewModel alone the flags are 0x100; 0x100 & 0x200 is 0, skipping the
        // block above, while 0x100 & 0x300 is nonzero, so the header gets the model.
        if ((dirtyFlags & 0x300L) != 0) {
            this.headerBinding.setModel(viewModel);
        }
        // Contained passes run after this binding's updates, so the titles and model set above are
        // applied in this same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(companyAssignedSoundToggle);
        executeBindingsOn(orderAlertSoundToggle);
        executeBindingsOn(baseHeaderToggle);
        executeBindingsOn(ttsContinuityToggle);
        executeBindingsOn(useTtsToggle);
        executeBindingsOn(mediaSoundToggle);
        executeBindingsOn(shareCallOrderSoundToggle);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 23 is accepted; other ids return false, and a value that is not a ConfigViewModel
    // throws ClassCastException.
    if (23 == variableId) {
      setViewModel((app.config2.ConfigViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
