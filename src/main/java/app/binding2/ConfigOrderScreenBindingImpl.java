/*
 * Binds the order screen settings layout. A static table maps the layout into 38 slots, including
 * 11 included layouts. The constructor unpacks those slots, links each included binding as a
 * child, tags the root and invalidates everything. Dirty state is one long of bits guarded by this
 * object's lock: setSettings, the change callbacks and invalidateAll set bits, and executeBindings
 * takes and clears them in one step before writing text and the model. Every executeBindings pass
 * then flushes all eleven child bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

import app.config2.ConfigViewModel;

public final class ConfigOrderScreenBindingImpl extends PaymentTypeSettingsBindingBase {

	/**
	 * Says, for each containing view slot, which layouts it includes and which slots their
	 * bindings go into; mapBindings reads it.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	/**
	 * Maps ids of views that carry no binding expression to slots 13 through 37.
	 */
	public static final SparseIntArray viewIdToIndex;
	/**
	 * Starts with every bit set, so the object is dirty from creation until invalidateAll() resets it to
	 * 0x1000.
	 */
	public long dirtyBits = -1L;

	static {
		// Slot count; it must equal the 38 passed to mapBindings, since slots run up to index 37.
		final int tags = 38;
		final int bindingTagsLayoutId = 1;
		final int rootLayoutIndex = 0;

		includedLayouts = new ViewDataBinding.IncludedLayouts(tags);
		// Slot 0, the root ConstraintLayout, includes one header layout whose binding lands in
		// slot 2.
		includedLayouts.setIncludes(rootLayoutIndex, new String[]{
						"layout_base_header"
				}, new int[]{
						2
				},
				new int[]{R.layout.layout_base_header});
		// Slot 1, a LinearLayout, includes ten layouts in order: the seventh, the seekbar layout,
		// lands in slot 9, and the switch button layouts land in slots 3 to 8 and 10 to 12.
		includedLayouts.setIncludes(bindingTagsLayoutId, new String[]{
						"layout_config_switch_button",
						"layout_config_switch_button",
						"layout_config_switch_button",
						"layout_config_switch_button",
						"layout_config_switch_button",
						"layout_config_switch_button",
						"layout_config_seekbar",
						"layout_config_switch_button",
						"layout_config_switch_button",
						"layout_config_switch_button"
				}, new int[]{
						3, 4, 5, 6, 7, 8, 9, 10, 11, 12
				},
				new int[]{
						R.layout.layout_config_switch_button,
						R.layout.layout_config_switch_button,
						R.layout.layout_config_switch_button,
						R.layout.layout_config_switch_button,
						R.layout.layout_config_switch_button,
						R.layout.layout_config_switch_button,
						R.layout.layout_config_seekbar,
						R.layout.layout_config_switch_button,
						R.layout.layout_config_switch_button,
						R.layout.layout_config_switch_button
				});
		// These slots come right after the included bindings, so no index is shared between a view
		// and a child binding.
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(herodv.melneren.driver.mobileapp.R.id.scrollView, 13);
		viewIdToIndex.put(R.id.label1, 14);
		viewIdToIndex.put(R.id.rg_address_type, 15);
		viewIdToIndex.put(R.id.rb_address_type_old, 16);
		viewIdToIndex.put(R.id.rb_address_type_new, 17);
		viewIdToIndex.put(R.id.rb_address_type_both, 18);
		viewIdToIndex.put(R.id.v_border1, 19);
		viewIdToIndex.put(R.id.label2, 20);
		viewIdToIndex.put(R.id.rg_map_type, 21);
		viewIdToIndex.put(R.id.rb_map_type_inavi, 22);
		viewIdToIndex.put(R.id.rb_map_type_naver, 23);
		viewIdToIndex.put(R.id.v_border2, 24);
		viewIdToIndex.put(R.id.label3, 25);
		viewIdToIndex.put(R.id.rg_navi_type, 26);
		viewIdToIndex.put(R.id.rb_navi_type_inavi, 27);
		viewIdToIndex.put(R.id.rb_navi_type_kakao, 28);
		viewIdToIndex.put(R.id.v_border3, 29);
		viewIdToIndex.put(R.id.label4, 30);
		viewIdToIndex.put(R.id.rb_payment_type, 31);
		viewIdToIndex.put(R.id.rb_payment_type_not, 32);
		viewIdToIndex.put(R.id.rb_payment_type_kicc, 33);
		viewIdToIndex.put(R.id.rb_payment_type_kis, 34);
		viewIdToIndex.put(R.id.rb_payment_type_nice, 35);
		viewIdToIndex.put(R.id.v_border4, 36);
		viewIdToIndex.put(R.id.v_border5, 37);
	}

	public ConfigOrderScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated tree once and returns a 38-slot array of views and child
		// bindings, which the private constructor then unpacks.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, includedLayouts, viewIdToIndex));
	}

	private ConfigOrderScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match what mapBindings put in that slot: 2 to 12 hold child bindings, 15,
		// 21, 26 and 31 hold radio groups, and 19, 24, 29, 36 and 37 hold plain views; a mismatch
		// throws ClassCastException at inflation.
		super(bindingComponent, root
				, (HeaderBinding) bindings[2]
				, (AbstractOptionBinding) bindings[5]
				, (AbstractOptionBinding) bindings[11]
				, (AbstractOptionBinding) bindings[12]
				, (AbstractOptionBinding) bindings[3]
				, (AbstractOptionBinding) bindings[10]
				, (AbstractOptionBinding) bindings[4]
				, (AbstractOptionBinding) bindings[7]
				, (AbstractOptionBinding) bindings[6]
				, (AbstractOptionBinding) bindings[8]
				, (AppCompatRadioButton) bindings[18]
				, (AppCompatRadioButton) bindings[17]
				, (AppCompatRadioButton) bindings[16]
				, (AppCompatRadioButton) bindings[22]
				, (AppCompatRadioButton) bindings[23]
				, (AppCompatRadioButton) bindings[27]
				, (AppCompatRadioButton) bindings[28]
				, (RadioGroup) bindings[31]
				, (AppCompatRadioButton) bindings[33]
				, (AppCompatRadioButton) bindings[34]
				, (AppCompatRadioButton) bindings[35]
				, (AppCompatRadioButton) bindings[32]
				, (RadioGroup) bindings[15]
				, (RadioGroup) bindings[21]
				, (RadioGroup) bindings[26]
				, (SeekBarBinding) bindings[9]
				, (View) bindings[19]
				, (View) bindings[24]
				, (View) bindings[29]
				, (View) bindings[36]
				, (View) bindings[37]
		);
		// make this binding the parent of every included layout binding
		if (this.fieldCountHeader != null) {
			// Each child found is marked as contained, so its rebinds run inside this binding's
			// pass rather than on their own; a null child is skipped here.
			setContainedBinding(this.fieldCountHeader);
		}
		if (this.baseHeader != null) {
			setContainedBinding(this.baseHeader);
		}
		if (this.btnHideSelfControlCall != null) {
			setContainedBinding(this.btnHideSelfControlCall);
		}
		if (this.btnInvisibleLockIcon != null) {
			setContainedBinding(this.btnInvisibleLockIcon);
		}
		if (this.btnInvisibleRefreshBtn != null) {
			setContainedBinding(this.btnInvisibleRefreshBtn);
		}
		if (this.btnRouteButtonVisibility != null) {
			setContainedBinding(this.btnRouteButtonVisibility);
		}
		if (this.btnSeeRequestMemo != null) {
			setContainedBinding(this.btnSeeRequestMemo);
		}
		if (this.btnShareCallFixBottom != null) {
			setContainedBinding(this.btnShareCallFixBottom);
		}
		if (this.btnUseMultiSwipe != null) {
			setContainedBinding(this.btnUseMultiSwipe);
		}
		if (this.btnUseOrderOneClick != null) {
			setContainedBinding(this.btnUseOrderOneClick);
		}
		// Slots 0 and 1 have no field, so their tags, which mapBindings used to find them, are
		// cleared once mapping is done.
		ConstraintLayout container = (ConstraintLayout) bindings[0];
		container.setTag(null);
		LinearLayout container1 = (LinearLayout) bindings[1];
		container1.setTag(null);
		if (this.rbPaymentTypeNice != null) {
			setContainedBinding(this.rbPaymentTypeNice);
		}
		// Storing this binding under the dataBinding tag lets the library find it from its root
		// view.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// The first invalidateAll() sets bit 0x1000, so the first d() writes every fixed text and the model.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		// Assignment, not OR, so any bits set earlier are dropped; 0x1000 also matches the 0x1800
		// mask, so the model is rebound too.
		synchronized(this) {
			dirtyBits = 4096L;
		}
		// Children are dereferenced with no null check, so each must already exist, because this
		// also runs from the constructor.
		fieldCountHeader.invalidateAll();
		btnInvisibleRefreshBtn.invalidateAll();
		btnSeeRequestMemo.invalidateAll();
		baseHeader.invalidateAll();
		btnUseMultiSwipe.invalidateAll();
		btnShareCallFixBottom.invalidateAll();
		btnUseOrderOneClick.invalidateAll();
		rbPaymentTypeNice.invalidateAll();
		btnRouteButtonVisibility.invalidateAll();
		btnHideSelfControlCall.invalidateAll();
		btnInvisibleLockIcon.invalidateAll();
		// Schedules executeBindings through the library instead of running it now.
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		// Own bits are read under the same lock that every writer uses.
		synchronized(this) {
			if (dirtyBits != 0) {
				return true;
			}
		}
		// Children are checked in a fixed order and the first with pending work ends the search;
		// false comes back only when this binding and all eleven children are clean.
		if (fieldCountHeader.hasPendingBindings()) {
			return true;
		}
		if (btnInvisibleRefreshBtn.hasPendingBindings()) {
			return true;
		}
		if (btnSeeRequestMemo.hasPendingBindings()) {
			return true;
		}
		if (baseHeader.hasPendingBindings()) {
			return true;
		}
		if (btnUseMultiSwipe.hasPendingBindings()) {
			return true;
		}
		if (btnShareCallFixBottom.hasPendingBindings()) {
			return true;
		}
		if (btnUseOrderOneClick.hasPendingBindings()) {
			return true;
		}
		if (rbPaymentTypeNice.hasPendingBindings()) {
			return true;
		}
		if (btnRouteButtonVisibility.hasPendingBindings()) {
			return true;
		}
		if (btnHideSelfControlCall.hasPendingBindings()) {
			return true;
		}
		if (btnInvisibleLockIcon.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean onFieldChange(int fieldId, Object localFieldObj, int state) {
		// fieldId says which observed field changed, and state 0 is the only state that marks it
		// dirty; true tells the library to schedule a rebind. Example: fieldId 5 with state 0 goes
		// to onChangeSbOrderSwipeRatio and sets 0x20, while any id above 10 returns false.
		switch (fieldId) {
			case 0 :
				if (state == 0) {
					synchronized(this) {
						dirtyBits |= 0x1L;
					}
					return true;
				}
				return false;
			case 1 :
				return onChangeBtnHideSelfControlCall(state);
			case 2 :
				return onChangeBtnRouteButtonVisibility(state);
			case 3 :
				return onChangeBaseHeader(state);
			case 4 :
				return onChangeBtnInvisibleLockIcon(state);
			case 5 :
				return onChangeSbOrderSwipeRatio(state);
			case 6 :
				return onChangeBtnUseOrderOneClick(state);
			case 7 :
				return onChangeBtnInvisibleRefreshBtn(state);
			case 8 :
				return onChangeBtnSeeRequestMemo(state);
			case 9 :
				return onChangeBtnUseMultiSwipe(state);
			case 10 :
				return onChangeBtnUseOrderSwipe(state);
		}
		return false;
	}

	/**
	 * Receives the state passed on from onFieldChange; 0 sets bit 0x2 and returns true, any other
	 * value changes nothing.
	 */
	public final boolean onChangeBtnHideSelfControlCall(int localFieldId) {
		if (localFieldId == 0) {
			synchronized(this) {
				dirtyBits |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeBtnRouteButtonVisibility(int localFieldId) {
		if (localFieldId == 0) {
			synchronized(this) {
				dirtyBits |= 0x4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeBaseHeader(int localFieldId) {
		if (localFieldId == 0) {
			synchronized(this) {
				dirtyBits |= 0x8L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeBtnInvisibleLockIcon(int localFieldId) {
		if (localFieldId == 0) {
			synchronized(this) {
				dirtyBits |= 0x10L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeSbOrderSwipeRatio(int localFieldId) {
		if (localFieldId == 0) {
			synchronized(this) {
				dirtyBits |= 0x20L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeBtnUseOrderOneClick(int localFieldId) {
		if (localFieldId == 0) {
			synchronized(this) {
				dirtyBits |= 0x40L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeBtnInvisibleRefreshBtn(int localFieldId) {
		if (localFieldId == 0) {
			synchronized(this) {
				dirtyBits |= 0x80L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeBtnSeeRequestMemo(int localFieldId) {
		if (localFieldId == 0) {
			synchronized(this) {
				dirtyBits |= 0x100L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeBtnUseMultiSwipe(int localFieldId) {
		if (localFieldId == 0) {
			synchronized(this) {
				dirtyBits |= 0x200L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x400 is the highest one the callbacks use; 0x800 and 0x1000 are left to setSettings and
	 * invalidateAll, so the sources never share a bit.
	 */
	public final boolean onChangeBtnUseOrderSwipe(int localFieldId) {
		if (localFieldId == 0) {
			synchronized(this) {
				dirtyBits |= 0x400L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		// Bits are copied and cleared in one locked step, so a change that arrives while views are
		// being written sets fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = dirtyBits;
			dirtyBits = 0;
		}
		// The model is read once into a local, so the whole pass uses one value even if
		// setSettings runs meanwhile.
		ConfigViewModel settings = mSettings;
		// Only invalidateAll sets 0x1000, so the fixed strings are written on the first pass and
		// after each full invalidation, not when only the model changes.
		if ((dirtyFlags & 0x1000L) != 0) {
			this.fieldCountHeader
					.setChecked(java.lang.Boolean.TRUE);
			StringResourceBinder.setStringResource(getRoot(), R.string.config_order_screen_title, this.fieldCountHeader);
			// Titles and descriptions are looked up through the root view's resources each time
			// this block runs.
			this.baseHeader
					.setOptionDescription(getRoot().getResources().getString(R.string.config_order_screen_hide_self_control_call_description));
			this.baseHeader
					.setOptionTitle(getRoot().getResources().getString(R.string.config_order_screen_hide_self_control_call));
			this.btnHideSelfControlCall
					.setOptionDescription(getRoot().getResources().getString(R.string.config_order_screen_invisible_lock_icon_description));
			this.btnHideSelfControlCall
					.setOptionTitle(getRoot().getResources().getString(R.string.config_order_screen_invisible_lock_icon));
			this.btnInvisibleLockIcon
					.setOptionDescription(getRoot().getResources().getString(R.string.config_order_screen_invisible_refresh_btn_description));
			this.btnInvisibleLockIcon
					.setOptionTitle(getRoot().getResources().getString(R.string.config_order_screen_invisible_refresh_btn));
			this.btnInvisibleRefreshBtn
					.setOptionDescription(getRoot().getResources().getString(R.string.config_order_screen_route_button_visibility_description));
			this.btnInvisibleRefreshBtn
					.setOptionTitle(getRoot().getResources().getString(R.string.config_order_screen_route_button_visibility));
			this.btnRouteButtonVisibility
					.setOptionDescription(getRoot().getResources().getString(R.string.config_order_screen_see_request_memo_description));
			this.btnRouteButtonVisibility
					.setOptionTitle(getRoot().getResources().getString(R.string.config_order_screen_see_request_memo));
			this.btnSeeRequestMemo
					.setOptionDescription(getRoot().getResources().getString(R.string.config_order_screen_share_order_fix_to_bottom_description));
			this.btnSeeRequestMemo
					.setOptionTitle(getRoot().getResources().getString(R.string.config_order_screen_share_order_fix_to_bottom));
			this.btnShareCallFixBottom
					.setOptionDescription(getRoot().getResources().getString(R.string.config_order_screen_multi_visibility_description));
			this.btnShareCallFixBottom
					.setOptionTitle(getRoot().getResources().getString(R.string.config_order_screen_multi_visibility));
			this.btnUseOrderOneClick
					.setOptionDescription(getRoot().getResources().getString(R.string.config_order_screen_use_order_one_click_description));
			this.btnUseOrderOneClick
					.setOptionTitle(getRoot().getResources().getString(R.string.config_order_screen_use_order_one_click));
			this.btnUseMultiSwipe
					.setOptionDescription(getRoot().getResources().getString(R.string.config_order_screen_use_order_swipe_description));
			this.btnUseMultiSwipe
					.setOptionTitle(getRoot().getResources().getString(R.string.config_order_screen_use_order_swipe));
			// This child takes a label rather than a title and a description.
			this.rbPaymentTypeNice
					.setLabel(getRoot().getResources().getString(R.string.config_order_screen_step_order_swipe));
		}
		// Mask 0x1800 joins the model bit 0x800 and the full-invalidate bit 0x1000. Example: after
		// setSettings alone the flags are 0x800, so 0x800 & 0x1000 is 0 and the text is skipped,
		// while 0x800 & 0x1800 is 0x800 and the model, even null, is passed on.
		if ((dirtyFlags & 0x1800L) != 0) {
			this.fieldCountHeader
					.setModel(settings);
		}
		// Runs after this binding's own writes, so each child binds with the text and model just
		// set; it runs on every pass whatever the flags.
		executeBindingsOn(this.fieldCountHeader);
		executeBindingsOn(this.btnInvisibleRefreshBtn);
		executeBindingsOn(this.btnSeeRequestMemo);
		executeBindingsOn(this.baseHeader);
		executeBindingsOn(this.btnUseMultiSwipe);
		executeBindingsOn(this.btnShareCallFixBottom);
		executeBindingsOn(this.btnUseOrderOneClick);
		executeBindingsOn(this.rbPaymentTypeNice);
		executeBindingsOn(this.btnRouteButtonVisibility);
		executeBindingsOn(this.btnHideSelfControlCall);
		executeBindingsOn(this.btnInvisibleLockIcon);
	}
	@Override
	public final void setSettings(ConfigViewModel Settings) {
		// The model is stored before bit 0x800 is set, so the next pass sees both together.
		this.mSettings = Settings;
		synchronized(this) {
			dirtyBits |= 0x800L;
		}
		// 23 is the same id setVariable accepts.
		notifyPropertyChanged(23);
		// Scheduling rather than binding here lets several setter calls share one pass.
		requestRebind();
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false and leaves the binding unchanged; a non-null value that is not a
    // ConfigViewModel throws ClassCastException at the cast.
    if (23 == variableId) {
      setSettings((ConfigViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
