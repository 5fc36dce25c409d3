/*
 * Binds a settings dialog layout whose views are mostly located by id, with one bound behaviour: a
 * click listener on the icon at slot 1. Construction maps 17 slots, tags the root and icon,
 * creates a click forwarder with id 1 and requests a first bind. executeBindings attaches the
 * forwarder on a full refresh. The layout exposes no variables, so setVariable and onFieldChange
 * reject everything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;
import ui.events.ClickForwarder;

public final class DialogSettingBinding extends AbstractDialogSettingBinding implements ClickForwarder.ClickHandler {
    /**
     * Assigns slots 2 to 16 to plain views by id; slots 0 and 1, the root and the icon, are found
     * as tagged views.
     */
    public static final SparseIntArray VIEW_IDS;
    public final AppCompatImageView iconView;
    public final ClickForwarder clickCallback;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.rl_dialog_setting_title, 2);
        VIEW_IDS.put(R.id.v_line_01, 3);
        VIEW_IDS.put(R.id.tv_dialog_setting_sub_title_01, 4);
        VIEW_IDS.put(R.id.rv_dialog_setting_list_call, 5);
        VIEW_IDS.put(R.id.v_line_02, 6);
        VIEW_IDS.put(R.id.tv_dialog_setting_sub_title_02, 7);
        VIEW_IDS.put(R.id.sb_dialog_setting_distance, 8);
        VIEW_IDS.put(R.id.ll_dialog_setting_distance_text, 9);
        VIEW_IDS.put(R.id.v_line_03, 10);
        VIEW_IDS.put(R.id.tv_dialog_setting_sub_title_03, 11);
        VIEW_IDS.put(R.id.ll_dialog_setting_sub_title_03, 12);
        VIEW_IDS.put(R.id.btn_dialog_setting_map_type_inav, 13);
        VIEW_IDS.put(R.id.btn_dialog_setting_map_type_kakao, 14);
        VIEW_IDS.put(R.id.btn_dialog_setting_map_type_naver, 15);
        VIEW_IDS.put(R.id.btn_dialog_setting_confirm, 16);
    }

    public DialogSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
    }

    private DialogSettingBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // objects[3], objects[6] and objects[10] are the three divider views, matching v_line_01
        // to v_line_03 in VIEW_IDS.
        super(bindingComponent, root, (View) objects[3], (View) objects[6], (View) objects[10]);
        this.dirtyFlags = -1;
        ((RelativeLayout) objects[0]).setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objects[1];
        this.iconView = appCompatImageView;
        appCompatImageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickCallback = new ClickForwarder(this, 1);
        invalidateAll();
    }

    /**
     * Receives clicks forwarded by clickCallback; the body is empty, so a click on the icon runs
     * no code in this class.
     */
    @Override
    public final void handleClick(View view, int id) {
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 4 is the only flag used and only invalidateAll sets it, so the listener is attached
        // on the first bind and after each full refresh.
        if ((flags & 4) != 0) {
            this.iconView.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int bindingId) {
        // No observable fields are registered, so every change is reported as unhandled.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
