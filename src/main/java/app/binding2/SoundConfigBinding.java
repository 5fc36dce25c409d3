package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

import viewtags.BindingTags;

public final class SoundConfigBinding extends SoundSettingBinding {

    public static final ViewDataBinding.e_2 includedLayouts;
    public static final SparseIntArray viewIdToIndex;
    static {
        // 11 slots. Root slot 0 includes the header at slot 2. The LinearLayout at slot 1 includes
        // three choice-button layouts at slots 3–5 and four switch-button layouts at slots 6–9.
        includedLayouts = new ViewDataBinding.e_2(11);
        includedLayouts.a(0, new String[] {"layout_base_header"},
            new int[] {2}, new int[] {R.layout.layout_base_header});
        includedLayouts.a(1, new String[] {"layout_config_choice_button", "layout_config_choice_button", "layout_config_choice_button", "layout_config_switch_button", "layout_config_switch_button", "layout_config_switch_button", "layout_config_switch_button"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.layout_config_choice_button, R.layout.layout_config_choice_button, R.layout.layout_config_choice_button, R.layout.layout_config_switch_button, R.layout.layout_config_switch_button, R.layout.layout_config_switch_button, R.layout.layout_config_switch_button});
        viewIdToIndex = new SparseIntArray();
        // Only the scroll view is found by id, at slot 10.
        viewIdToIndex.put(com.talrevia.mapsdk.R.id_2.scrollView, 10);
    }
    /**
     * Flag bits: 0x1 is local field 0. 0x2 through 0x80 are set by the onChange handlers for local
     * fields 1 through 7. 0x100 is viewModel and 0x200 is the initial bind.
     */
    public long mDirtyFlags = -1L;

    public SoundConfigBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
    }
    private SoundConfigBinding(androidx.databinding.e_2 bindingComponent, View root,
            Object[] bindings) {
        // Argument order differs from slot order. Slots 5, 3 and 4 go in as OptionItemBinding, and
        // 9, 8, 6 and 7 as AbstractOptionBinding. Each cast must fit the binding of the layout
        // included at that slot.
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
            this.headerBinding.j = this;
        }
        if (this.baseHeaderToggle != null) {
            this.baseHeaderToggle.j = this;
        }
        if (this.companyAssignedSoundToggle != null) {
            this.companyAssignedSoundToggle.j = this;
        }
        if (this.orderAlertSoundToggle != null) {
            this.orderAlertSoundToggle.j = this;
        }
        if (this.shareCallOrderSoundToggle != null) {
            this.shareCallOrderSoundToggle.j = this;
        }
        if (this.mediaSoundToggle != null) {
            this.mediaSoundToggle.j = this;
        }
        if (this.ttsContinuityToggle != null) {
            this.ttsContinuityToggle.j = this;
        }
        if (this.useTtsToggle != null) {
            this.useTtsToggle.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        j();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is dirty if any included binding is. Every included binding must be non-null
        // here.
        if (headerBinding.i()) {
            return true;
        }
        if (companyAssignedSoundToggle.i()) {
            return true;
        }
        if (orderAlertSoundToggle.i()) {
            return true;
        }
        if (baseHeaderToggle.i()) {
            return true;
        }
        if (ttsContinuityToggle.i()) {
            return true;
        }
        if (useTtsToggle.i()) {
            return true;
        }
        if (mediaSoundToggle.i()) {
            return true;
        }
        if (shareCallOrderSoundToggle.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
                // 0x200 is the initial-bind bit. Each included binding is reset too, so the whole
                // screen rebinds together.
                mDirtyFlags = 0x200L;
        }
        headerBinding.j();
        companyAssignedSoundToggle.j();
        orderAlertSoundToggle.j();
        baseHeaderToggle.j();
        ttsContinuityToggle.j();
        useTtsToggle.j();
        mediaSoundToggle.j();
        shareCallOrderSoundToggle.j();
        o();
    }

    @Override
    public final boolean m(Object object, int localFieldId, int fieldId) {
        // Local field ids map to bits: 1→0x2, 2→0x4, 3→0x8, 4→0x10, 5→0x20, 6→0x40, 7→0x80. A bit
        // is set only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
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
    public final boolean onChangeCompanyAlertSound(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOrderAlertSound(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBaseHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUseTtsOrder(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShareCallAlertSound(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSoundFromMedia(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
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
    public final void setViewModel(app.config2.SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        b(23);
        o();
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.config2.SettingsViewModel viewModel = this.viewModel;
        // Labels are set only on the initial bind. The strings do not follow the field names; for
        // example, companyAssignedSoundToggle gets config_sound_order_alert_sound. Go by the
        // string resource when changing a label.
        if ((dirtyFlags & 0x200L) != 0) {
            this.headerBinding.setVisible(Boolean.TRUE);
            app.binding2.HeaderBinding headerBinding1 = this.headerBinding;
            StringResourceBinder.setStringResource(d, R.string.config_sound_title, headerBinding1);
            this.baseHeaderToggle.setTitle(d.getResources().getString(R.string.config_sound_company_assigned_alert_sound));
            this.companyAssignedSoundToggle.setTitle(d.getResources().getString(R.string.config_sound_order_alert_sound));
            this.orderAlertSoundToggle.setTitle(d.getResources().getString(R.string.config_sound_share_order_alert_sound));
            // shareCallOrderSoundToggle gets a title only, with no description.
            this.shareCallOrderSoundToggle.setOptionTitle(d.getResources().getString(R.string.config_sound_from_media));
            this.mediaSoundToggle.setOptionDescription(d.getResources().getString(R.string.config_sound_tts_continuity_description));
            this.mediaSoundToggle.setOptionTitle(d.getResources().getString(R.string.config_sound_tts_continuity));
            this.ttsContinuityToggle.setOptionDescription(d.getResources().getString(R.string.config_sound_use_tts_new_order_description));
            this.ttsContinuityToggle.setOptionTitle(d.getResources().getString(R.string.config_sound_use_tts_new_order));
            this.useTtsToggle.setOptionDescription(d.getResources().getString(R.string.config_sound_use_tts_order_change_description));
            this.useTtsToggle.setOptionTitle(d.getResources().getString(R.string.config_sound_use_tts_order_change));
        }
        // 0x300 is the viewModel bit 0x100 or the initial bit 0x200, so the header also gets the
        // model on the first pass.
        if ((dirtyFlags & 0x300L) != 0) {
            this.headerBinding.setModel(viewModel);
        }
        // Every included binding is called on each pass, whatever the flags hold.
        headerBinding.e();
        companyAssignedSoundToggle.e();
        orderAlertSoundToggle.e();
        baseHeaderToggle.e();
        ttsContinuityToggle.e();
        useTtsToggle.e();
        mediaSoundToggle.e();
        shareCallOrderSoundToggle.e();
    }
}
