/*
 * Binds a SafetyAndHealthViewModel to a form of checkboxes, buttons, text views, an editable field
 * and a Group. Twenty LiveData values drive checked states, texts, one button's enabled state and
 * the group's visibility. Each LiveData is observed under a local field id 0–19, and a change sets
 * bit 1<<id in mDirtyFlags. executeBindings later takes and clears those flags, re-reads only the
 * dirty values and writes only the affected views; bit 20 marks a new view model and bit 21 a full
 * rebind. Twenty-one forwarders, each with a distinct source id from 1 to 21, tie view events back
 * to this binding, and handleClick and _internalCallbackOnTextChanged switch on those ids against
 * whatever view model is current.
 */
package app.binding2;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ui.events.CheckedChangeForwarder;
import ui.events.ClickForwarder;
import ui.events.ListenerHolder;
import herodv.melneren.driver.mobileapp.R;
import safety.OpenGallery;
import safety.ShowDatePickerEvent;
import app.lorrora.SafetyAndHealthViewModel;
import app.lorrora.SendCheckListCoroutine;

/**
 * The view fields and mViewModel used below come from ComplianceBinding and are filled through its
 * constructor. The three interfaces let the forwarders created in the constructor call back into
 * this object.
 */
public final class DriverInfoBinding3 extends ComplianceBinding implements ListenerHolder.Callback, ClickForwarder.ClickHandler, CheckedChangeForwarder.CheckedListener {
  /**
   * Maps layout ids of untagged views to their slot in the 46-entry bindings array that
   * mapBindings fills. For example spinnerLicenseType lands in slot 30, which the constructor
   * passes on as the spinner.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These entries use slots 24–45, after the tagged views in slots 0–23, so the two ranges never
    // share a slot.
    sViewsWithIds.put(R.id.labelToolbar, 24);
    sViewsWithIds.put(R.id.labelDefaultInfo, 25);
    sViewsWithIds.put(R.id.containerDefaultInfo, 26);
    sViewsWithIds.put(R.id.guidelineDefaultInfo, 27);
    sViewsWithIds.put(R.id.labelDriverName, 28);
    sViewsWithIds.put(R.id.labelLicenseType, 29);
    sViewsWithIds.put(R.id.spinnerLicenseType, 30);
    sViewsWithIds.put(R.id.labelLicenseNumber, 31);
    sViewsWithIds.put(R.id.labelRequiredDefaultInfo, 32);
    sViewsWithIds.put(R.id.labelTrainingCompletionDate, 33);
    sViewsWithIds.put(R.id.labelInputPicture, 34);
    sViewsWithIds.put(R.id.containerInputPicture, 35);
    sViewsWithIds.put(R.id.captionSafetyHelmet, 36);
    sViewsWithIds.put(R.id.labelRequiredSafetyHelmet, 37);
    sViewsWithIds.put(R.id.captionLicense, 38);
    sViewsWithIds.put(R.id.labelRequiredLicense, 39);
    sViewsWithIds.put(R.id.captionTrainingCompletionDate, 40);
    sViewsWithIds.put(R.id.labelVehicleInspection, 41);
    sViewsWithIds.put(R.id.containerCheckedVehicleInspection, 42);
    sViewsWithIds.put(R.id.groupCheckedVehicleInspection, 43);
    sViewsWithIds.put(R.id.labelCompliance, 44);
    sViewsWithIds.put(R.id.containerCompliance, 45);
  }

  /**
   * Set from slot 22 and the only bound view held in a field of this class. It is shown when
   * getAcknowledgedLive() holds true and set to GONE when the value is false or unset.
   */
  public final Group groupCheckedVehicleInspection;

  /**
   * Click forwarder with source id 21, attached to buttonBack; handleClick's case 21 launches
   * SendCheckListCoroutine.
   */
  public final ClickForwarder mButtonClickListener;

  /**
   * Click forwarder with source id 3, attached to buttonLicense; handleClick's case 3 emits
   * OpenGallery(0).
   */
  public final ClickForwarder mCheckboxComplianceAllClickListener;

  /**
   * Click forwarder with source id 2, attached to checkboxVehicleInspection05; handleClick's case
   * 2 emits ShowDatePickerEvent.
   */
  public final ClickForwarder mComplianceClickListener;

  /**
   * Click forwarder with source id 4, attached to buttonConfirm; handleClick's case 4 emits
   * OpenGallery(1).
   */
  public final ClickForwarder mContainerClickListener;

  /**
   * Checked-change forwarder with source id 9, attached to checkboxComplianceAll.
   */
  public final CheckedChangeForwarder mCheckboxTrainingListener;

  /**
   * Checked-change forwarder with source id 13, attached to captionLicense.
   */
  public final CheckedChangeForwarder mCheckboxCheckedVehicleInspection04Listener;

  /**
   * Checked-change forwarder with source id 10, attached to checkboxVehicleInspection01.
   */
  public final CheckedChangeForwarder mCheckboxDriverNameListener;

  /**
   * Checked-change forwarder with source id 18, attached to checkboxCompliance03.
   */
  public final CheckedChangeForwarder mCheckboxLicenseNumberListener;

  /**
   * Checked-change forwarder with source id 15, attached to captionTrainingCompletionDate.
   */
  public final CheckedChangeForwarder mCheckboxLicenseListener;

  /**
   * Text-change source with id 1, installed as the watcher of checkboxVehicleInspection04.
   * _internalCallbackOnTextChanged writes that text into getPlateNumber().
   */
  public final ListenerHolder mEditTextWatcherSource;

  /**
   * Checked-change forwarder with source id 8, attached to checkboxCompliance08.
   */
  public final CheckedChangeForwarder mCheckboxCheckedVehicleInspection03Listener;

  /**
   * Checked-change forwarder with source id 12, attached to buttonTrainingCompletionDate.
   */
  public final CheckedChangeForwarder mCheckboxCheckedVehicleListener;

  /**
   * Checked-change forwarder with source id 19, attached to checkboxCompliance04.
   */
  public final CheckedChangeForwarder mCheckboxCompliance05Listener;

  /**
   * Checked-change forwarder with source id 17, attached to checkboxCompliance02.
   */
  public final CheckedChangeForwarder mCheckboxCompliance06Listener;

  /**
   * Checked-change forwarder with source id 16, attached to checkboxCompliance01.
   */
  public final CheckedChangeForwarder mCheckboxCompliance01Listener;

  /**
   * Click forwarder with source id 11, attached to checkboxVehicleInspection02; handleClick's case
   * 11 calls onCheckAllClicked with the tapped view.
   */
  public final ClickForwarder mDriverNameClickListener;

  /**
   * Checked-change forwarder with source id 6, attached to checkboxCompliance06.
   */
  public final CheckedChangeForwarder mCheckboxCheckedVehicleInspection05Listener;

  /**
   * Checked-change forwarder with source id 7, attached to checkboxCompliance07.
   */
  public final CheckedChangeForwarder mCheckboxBikeListener;

  /**
   * Click forwarder with source id 5, attached to buttonSafetyHelmet; handleClick's case 5 emits
   * OpenGallery(2).
   */
  public final ClickForwarder mVehicleInspectionClickListener;

  /**
   * Checked-change forwarder with source id 14, attached to captionSafetyHelmet.
   */
  public final CheckedChangeForwarder mCheckboxCompliance08Listener;

  /**
   * Click forwarder with source id 20, attached to checkboxCompliance05; handleClick's case 20
   * calls onCheckAllClicked, the same call as case 11.
   */
  public final ClickForwarder mSpinnerClickListener;

  /**
   * Bits 0–19 mark the LiveData observed under that local id as changed, bit 20 (0x100000) a new
   * view model, and bit 21 (0x200000) a full rebind that also attaches listeners. Read and written
   * only under synchronized(this). The starting value -1 sets every bit until the constructor's
   * invalidateAll replaces it with 0x200000.
   */
  public long mDirtyFlags = -1L;

  public DriverInfoBinding3(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree into 46 slots: tagged views by their binding index, the
    // rest through sViewsWithIds. No included layouts are passed (null).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, null, sViewsWithIds));
  }

  private DriverInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 23 becomes a button, slots 4–6 image buttons, 7–21 checkboxes, 1–3 text and edit views,
    // and 30 the spinner. A slot holding a view of another type makes its cast throw
    // ClassCastException, so these indices must match the layout.
    super(bindingComponent, root, (AppCompatButton) bindings[23], (AppCompatImageButton) bindings[5],
        (AppCompatImageButton) bindings[4], (AppCompatImageButton) bindings[6], (AppCompatCheckBox) bindings[13], (AppCompatCheckBox) bindings[14], (AppCompatCheckBox) bindings[15], (AppCompatCheckBox) bindings[16], (AppCompatCheckBox) bindings[17], (AppCompatCheckBox) bindings[18], (AppCompatCheckBox) bindings[19], (AppCompatCheckBox) bindings[20], (AppCompatCheckBox) bindings[21], (AppCompatCheckBox) bindings[7], (AppCompatCheckBox) bindings[8], (AppCompatCheckBox) bindings[9], (AppCompatCheckBox) bindings[10], (AppCompatCheckBox) bindings[11], (AppCompatCheckBox) bindings[12], (AppCompatTextView) bindings[1], (AppCompatEditText) bindings[2], (AppCompatTextView) bindings[3], (AppCompatSpinner) bindings[30]);
    // mapBindings located these views by their layout tags, and each tag is cleared once the view
    // is held in a field.
    this.buttonBack.setTag(null);
    this.buttonConfirm.setTag(null);
    this.buttonLicense.setTag(null);
    this.buttonSafetyHelmet.setTag(null);
    this.buttonTrainingCompletionDate.setTag(null);
    this.captionLicense.setTag(null);
    this.captionSafetyHelmet.setTag(null);
    this.captionTrainingCompletionDate.setTag(null);
    this.checkboxCompliance01.setTag(null);
    this.checkboxCompliance02.setTag(null);
    this.checkboxCompliance03.setTag(null);
    this.checkboxCompliance04.setTag(null);
    this.checkboxCompliance05.setTag(null);
    this.checkboxCompliance06.setTag(null);
    this.checkboxCompliance07.setTag(null);
    this.checkboxCompliance08.setTag(null);
    this.checkboxComplianceAll.setTag(null);
    this.checkboxVehicleInspection01.setTag(null);
    this.checkboxVehicleInspection02.setTag(null);
    this.checkboxVehicleInspection03.setTag(null);
    this.checkboxVehicleInspection04.setTag(null);
    this.checkboxVehicleInspection05.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    this.groupCheckedVehicleInspection = (Group) bindings[22];
    this.groupCheckedVehicleInspection.setTag(null);
    // Stores this binding on the root view under androidx.databinding.library.R.id.dataBinding so it can be looked up
    // from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Forwarders are built once and reused. Their source ids, 1 through 21 with none repeated, are
    // the only thing telling one view's event from another's. None is attached to a view until
    // executeBindings runs with bit 21 set.
    mCheckboxCompliance01Listener = new CheckedChangeForwarder(this, 16);
    mContainerClickListener = new ClickForwarder(this, 4);
    mCheckboxCompliance05Listener = new CheckedChangeForwarder(this, 19);
    mVehicleInspectionClickListener = new ClickForwarder(this, 5);
    mCheckboxCompliance06Listener = new CheckedChangeForwarder(this, 17);
    mButtonClickListener = new ClickForwarder(this, 21);
    mSpinnerClickListener = new ClickForwarder(this, 20);
    mCheckboxCompliance08Listener = new CheckedChangeForwarder(this, 14);
    mComplianceClickListener = new ClickForwarder(this, 2);
    mCheckboxComplianceAllClickListener = new ClickForwarder(this, 3);
    mCheckboxLicenseListener = new CheckedChangeForwarder(this, 15);
    mCheckboxCheckedVehicleListener = new CheckedChangeForwarder(this, 12);
    mCheckboxCheckedVehicleInspection03Listener = new CheckedChangeForwarder(this, 8);
    mEditTextWatcherSource = new ListenerHolder(this, 1);
    mCheckboxCheckedVehicleInspection04Listener = new CheckedChangeForwarder(this, 13);
    mCheckboxCheckedVehicleInspection05Listener = new CheckedChangeForwarder(this, 6);
    mCheckboxDriverNameListener = new CheckedChangeForwarder(this, 10);
    mCheckboxLicenseNumberListener = new CheckedChangeForwarder(this, 18);
    mCheckboxTrainingListener = new CheckedChangeForwarder(this, 9);
    mDriverNameClickListener = new ClickForwarder(this, 11);
    mCheckboxBikeListener = new CheckedChangeForwarder(this, 7);
    // Replaces the all-ones start value with the full-rebind bit and schedules the first
    // executeBindings. That pass reads every LiveData and attaches every listener.
    invalidateAll();
  }

  /**
   * The flags are taken and zeroed under the lock before any view is touched, so a change arriving
   * mid-pass sets a fresh bit and gets its own pass instead of being lost. Each read is guarded by
   * its own bit plus 0x300000. With flags 0x4 alone, for example, only getCompliance01Live is
   * re-read and only buttonTrainingCompletionDate is re-checked.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null view model every LiveData below stays null, so all boxes end unchecked, all
    // texts null, buttonBack disabled and the group GONE.
    SafetyAndHealthViewModel viewModel = this.mViewModel;
    // These defaults reach a view only when that view's own mask matches, and in that case the
    // matching read below has already replaced them.
    boolean inspection02Checked = false;
    boolean buttonEnabled = false;
    boolean compliance01Checked = false;
    boolean compliance05Checked = false;
    java.lang.String licenseNumberText = null;
    boolean inspection01Checked = false;
    boolean inspection05Checked = false;
    boolean compliance04Checked = false;
    java.lang.String trainingCompletionDateText = null;
    boolean compliance08Checked = false;
    boolean bikeCheckedAll = false;
    boolean inspection04Checked = false;
    boolean compliance03Checked = false;
    boolean compliance07Checked = false;
    boolean inspection03Checked = false;
    java.lang.String driverNameText = null;
    boolean complianceAllChecked = false;
    boolean compliance02Checked = false;
    boolean compliance06Checked = false;
    int groupVisibility = 0;

    // 0x3fffff spans bits 0–21. When it matches nothing, no value is read, and the write masks
    // below, all drawn from those bits, match nothing either.
    if ((dirtyFlags & 0x3fffffL) != 0) {
        // updateLiveDataRegistration(0, …) observes this LiveData under local id 0 and drops any
        // LiveData observed under that id before. A later change therefore comes back as
        // onFieldChange(0, …), and passing null simply stops observing. safeUnbox turns a null
        // value into false.
        if ((dirtyFlags & 0x300001L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkedVehicleInspection02
                    liveData = viewModel.getVehicleInspection02Live();
                }
                updateLiveDataRegistration(0, liveData);
                inspection02Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        // buttonEnabled is read as a field, not through a getter. Its value gates buttonBack,
        // which stays disabled until the LiveData holds true.
        if ((dirtyFlags & 0x300002L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.buttonEnabled
                    liveData = viewModel.buttonEnabled;
                }
                updateLiveDataRegistration(1, liveData);
                buttonEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkboxCompliance01
                    liveData = viewModel.getCompliance01Live();
                }
                updateLiveDataRegistration(2, liveData);
                compliance01Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkboxCompliance05
                    liveData = viewModel.getCompliance05Live();
                }
                updateLiveDataRegistration(3, liveData);
                compliance05Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        // getPlateNumberLive feeds the editable field checkboxVehicleInspection04. String values
        // are cast, not unboxed, so an unset value stays null rather than becoming an empty
        // string.
        if ((dirtyFlags & 0x300010L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.licenseNumber
                    liveData = viewModel.getPlateNumberLive();
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    // read ViewModel.licenseNumber.getValue()
                    licenseNumberText = (java.lang.String) liveData.getValue();
                }
        }
        if ((dirtyFlags & 0x300020L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkedVehicleInspection01
                    liveData = viewModel.getVehicleInspection01Live();
                }
                updateLiveDataRegistration(5, liveData);
                inspection01Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkedVehicleInspection05
                    liveData = viewModel.getVehicleInspection05Live();
                }
                updateLiveDataRegistration(6, liveData);
                inspection05Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkboxCompliance04
                    liveData = viewModel.getCompliance04Live();
                }
                updateLiveDataRegistration(7, liveData);
                compliance04Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        // getDriverNameLive is the source of trainingCompletionDateText, which becomes the text of
        // checkboxVehicleInspection05.
        if ((dirtyFlags & 0x300100L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.trainingCompletionDate
                    liveData = viewModel.getDriverNameLive();
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    // read ViewModel.trainingCompletionDate.getValue()
                    trainingCompletionDateText = (java.lang.String) liveData.getValue();
                }
        }
        if ((dirtyFlags & 0x300200L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkboxCompliance08
                    liveData = viewModel.getCompliance08Live();
                }
                updateLiveDataRegistration(9, liveData);
                compliance08Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        // getVehicleInspectionAllChecked sets checkboxVehicleInspection02, the view whose tap
        // reaches onCheckAllClicked through source id 11.
        if ((dirtyFlags & 0x300400L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.bikeCheckedAll
                    liveData = viewModel.getVehicleInspectionAllChecked();
                }
                updateLiveDataRegistration(10, liveData);
                bikeCheckedAll = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkedVehicleInspection04
                    liveData = viewModel.getVehicleInspection04Live();
                }
                updateLiveDataRegistration(11, liveData);
                inspection04Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkboxCompliance03
                    liveData = viewModel.getCompliance03Live();
                }
                updateLiveDataRegistration(12, liveData);
                compliance03Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkboxCompliance07
                    liveData = viewModel.getCompliance07Live();
                }
                updateLiveDataRegistration(13, liveData);
                compliance07Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkedVehicleInspection03
                    liveData = viewModel.getVehicleInspection03Live();
                }
                updateLiveDataRegistration(14, liveData);
                inspection03Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        // getDriverFullNameLive becomes the text of checkboxVehicleInspection03. No watcher is
        // attached to that view, so this text flows one way only.
        if ((dirtyFlags & 0x308000L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.driverName
                    liveData = viewModel.getDriverFullNameLive();
                }
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    // read ViewModel.driverName.getValue()
                    driverNameText = (java.lang.String) liveData.getValue();
                }
        }
        // complianceAllChecked is a field read and sets checkboxCompliance05, the view whose tap
        // reaches onCheckAllClicked through source id 20.
        if ((dirtyFlags & 0x310000L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkboxComplianceAll
                    liveData = viewModel.complianceAllChecked;
                }
                updateLiveDataRegistration(16, liveData);
                complianceAllChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkboxCompliance02
                    liveData = viewModel.getCompliance02Live();
                }
                updateLiveDataRegistration(17, liveData);
                compliance02Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.checkboxCompliance06
                    liveData = viewModel.getCompliance06Live();
                }
                updateLiveDataRegistration(18, liveData);
                compliance06Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        // Kept in a local so the visibility decision below runs for a change in bit 19 or for bit
        // 20 or 21.
        long bikeCheckedExpiredDirty = dirtyFlags & 0x380000L;
        if (bikeCheckedExpiredDirty != 0) {
                androidx.lifecycle.LiveData liveData = null;
                if (viewModel != null) {
                    // read ViewModel.bikeCheckedExpired
                    liveData = viewModel.getAcknowledgedLive();
                }
                updateLiveDataRegistration(19, liveData);
                boolean bikeCheckedExpired = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            if (bikeCheckedExpiredDirty != 0) {
                if (bikeCheckedExpired) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // the group is only shown while the bike check has expired
                groupVisibility = bikeCheckedExpired ? View.VISIBLE : View.GONE;
        }
    }
    // buttonBack's enabled state follows bit 1. With flags 0x2 only that LiveData is re-read and
    // only this write runs.
    if ((dirtyFlags & 0x300002L) != 0) {
        this.buttonBack.setEnabled(buttonEnabled);
    }
    // Listeners are attached only on a full rebind, not when the view model changes: every handler
    // reads this.mViewModel at the moment it fires, so it already uses the current model. They go
    // on before the checked values below are written, so a bound value that flips a box's state
    // also reaches that box's CheckedChangeForwarder.
    if ((dirtyFlags & 0x200000L) != 0) {
        this.buttonBack.setOnClickListener(mButtonClickListener);
        this.buttonConfirm.setOnClickListener(mContainerClickListener);
        this.buttonLicense.setOnClickListener(mCheckboxComplianceAllClickListener);
        this.buttonSafetyHelmet.setOnClickListener(mVehicleInspectionClickListener);
        this.buttonTrainingCompletionDate.setOnCheckedChangeListener(mCheckboxCheckedVehicleListener);
        this.captionLicense.setOnCheckedChangeListener(mCheckboxCheckedVehicleInspection04Listener);
        this.captionSafetyHelmet.setOnCheckedChangeListener(mCheckboxCompliance08Listener);
        this.captionTrainingCompletionDate.setOnCheckedChangeListener(mCheckboxLicenseListener);
        this.checkboxCompliance01.setOnCheckedChangeListener(mCheckboxCompliance01Listener);
        this.checkboxCompliance02.setOnCheckedChangeListener(mCheckboxCompliance06Listener);
        this.checkboxCompliance03.setOnCheckedChangeListener(mCheckboxLicenseNumberListener);
        this.checkboxCompliance04.setOnCheckedChangeListener(mCheckboxCompliance05Listener);
        // checkboxCompliance05 and checkboxVehicleInspection02 get click listeners rather than
        // checked-change ones. Setting their state in code below therefore never runs handleClick;
        // only a real tap does.
        this.checkboxCompliance05.setOnClickListener(mSpinnerClickListener);
        this.checkboxCompliance06.setOnCheckedChangeListener(mCheckboxCheckedVehicleInspection05Listener);
        this.checkboxCompliance07.setOnCheckedChangeListener(mCheckboxBikeListener);
        this.checkboxCompliance08.setOnCheckedChangeListener(mCheckboxCheckedVehicleInspection03Listener);
        this.checkboxComplianceAll.setOnCheckedChangeListener(mCheckboxTrainingListener);
        this.checkboxVehicleInspection01.setOnCheckedChangeListener(mCheckboxDriverNameListener);
        this.checkboxVehicleInspection02.setOnClickListener(mDriverNameClickListener);
        // swap the text watcher stored in the view's tag for a new one
        AppCompatEditText editText = this.checkboxVehicleInspection04;
        ListenerHolder watcherSource = this.mEditTextWatcherSource;
        // Only the on-change callback is supplied; the before-change, after-change and
        // attribute-changed arguments are null, so no two-way text attribute is notified.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(editText, null, watcherSource, null, null);
        // A tap on checkboxVehicleInspection05 asks for a date picker, while its text is bound one
        // way from bit 8.
        this.checkboxVehicleInspection05.setOnClickListener(mComplianceClickListener);
    }
    // CompoundButtonBindingAdapter.setChecked leaves a box alone when it already has the requested
    // state, so re-binding an unchanged value fires no checked-change listener.
    if ((dirtyFlags & 0x300004L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.buttonTrainingCompletionDate, compliance01Checked);
    }
    if ((dirtyFlags & 0x320000L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.captionLicense, compliance02Checked);
    }
    if ((dirtyFlags & 0x301000L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.captionSafetyHelmet, compliance03Checked);
    }
    if ((dirtyFlags & 0x300080L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.captionTrainingCompletionDate, compliance04Checked);
    }
    if ((dirtyFlags & 0x300008L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxCompliance01, compliance05Checked);
    }
    if ((dirtyFlags & 0x340000L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxCompliance02, compliance06Checked);
    }
    if ((dirtyFlags & 0x302000L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxCompliance03, compliance07Checked);
    }
    if ((dirtyFlags & 0x300200L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxCompliance04, compliance08Checked);
    }
    if ((dirtyFlags & 0x310000L) != 0) {
        // checkboxCompliance05 mirrors complianceAllChecked.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxCompliance05, complianceAllChecked);
    }
    if ((dirtyFlags & 0x300020L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxCompliance06, inspection01Checked);
    }
    if ((dirtyFlags & 0x300001L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxCompliance07, inspection02Checked);
    }
    if ((dirtyFlags & 0x304000L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxCompliance08, inspection03Checked);
    }
    if ((dirtyFlags & 0x300800L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxComplianceAll, inspection04Checked);
    }
    if ((dirtyFlags & 0x300040L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxVehicleInspection01, inspection05Checked);
    }
    if ((dirtyFlags & 0x300400L) != 0) {
        // checkboxVehicleInspection02 mirrors getVehicleInspectionAllChecked.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxVehicleInspection02, bikeCheckedAll);
    }
    if ((dirtyFlags & 0x308000L) != 0) {
        // TextViewBindingAdapter.setText skips the write when the view already shows the same
        // text, so an unchanged string keeps the cursor and selection where they are.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxVehicleInspection03, driverNameText);
    }
    if ((dirtyFlags & 0x300010L) != 0) {
        // Writing the edit text here fires its watcher, which passes the same text to
        // getPlateNumber().setValue. setText skips the write when the view already shows that
        // text, so repeated binds of one value stop at this point.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxVehicleInspection04, licenseNumberText);
    }
    if ((dirtyFlags & 0x300100L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxVehicleInspection05, trainingCompletionDateText);
    }
    // 0x380000 is bit 19 plus bits 20 and 21, the same condition under which groupVisibility was
    // computed above. The starting 0 is therefore never written.
    if ((dirtyFlags & 0x380000L) != 0) {
        this.groupCheckedVehicleInspection.setVisibility(groupVisibility);
    }
  }

  /**
   * Reports pending work while any bit is set, including the view-model and full-rebind bits;
   * executeBindings clears them all when it starts.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Overwrites instead of OR-ing, dropping pending LiveData bits, because bit 21 alone re-reads
   * every value, re-attaches every listener and rewrites every view.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x200000L;
    }
    requestRebind();
  }

  /**
   * Runs when a LiveData observed under localFieldId changes. LiveData observers report fieldId 0,
   * so each case marks bit 1<<localFieldId and returns true, and the base class then schedules a
   * rebind. For example, localFieldId 7 sets 0x80, and the next pass re-reads getCompliance04Live
   * and re-checks captionTrainingCompletionDate. Ids outside 0–19 and any non-zero fieldId return
   * false, so no rebind follows.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    switch (localFieldId) {
      // Id 0 belongs to getVehicleInspection02Live and is handled inline rather than through a
      // helper, with the same effect of setting bit 0x1.
      case 0 : {
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
      }
      case 1 : {
        LiveData data = (LiveData) object;
        return onButtonEnabledChanged(fieldId);
      }
      case 2 : {
        LiveData data = (LiveData) object;
        return onCheckboxCompliance01Changed(fieldId);
      }
      case 3 : {
        LiveData data = (LiveData) object;
        return onCheckboxCompliance05Changed(fieldId);
      }
      case 4 : {
        LiveData data = (LiveData) object;
        return onLicenseNumberChanged(fieldId);
      }
      case 5 : {
        LiveData data = (LiveData) object;
        return onCheckedVehicleInspection01Changed(fieldId);
      }
      case 6 : {
        LiveData data = (LiveData) object;
        return onCheckedVehicleInspection05Changed(fieldId);
      }
      case 7 : {
        LiveData data = (LiveData) object;
        return onCheckboxCompliance04Changed(fieldId);
      }
      case 8 : {
        LiveData data = (LiveData) object;
        return onTrainingCompletionDateChanged(fieldId);
      }
      case 9 : {
        LiveData data = (LiveData) object;
        return onCheckboxCompliance08Changed(fieldId);
      }
      case 10 : {
        LiveData data = (LiveData) object;
        return onBikeCheckedAllChanged(fieldId);
      }
      case 11 : {
        LiveData data = (LiveData) object;
        return onCheckedVehicleInspection04Changed(fieldId);
      }
      case 12 : {
        LiveData data = (LiveData) object;
        return onCheckboxCompliance03Changed(fieldId);
      }
      case 13 : {
        LiveData data = (LiveData) object;
        return onCheckboxCompliance07Changed(fieldId);
      }
      case 14 : {
        LiveData data = (LiveData) object;
        return onCheckedVehicleInspection03Changed(fieldId);
      }
      case 15 : {
        LiveData data = (LiveData) object;
        return onDriverNameChanged(fieldId);
      }
      case 16 : {
        LiveData data = (LiveData) object;
        return onComplianceAllFlagChanged(fieldId);
      }
      case 17 : {
        LiveData data = (LiveData) object;
        return onCheckboxCompliance02Changed(fieldId);
      }
      case 18 : {
        LiveData data = (LiveData) object;
        return onCheckboxCompliance06Changed(fieldId);
      }
      // Id 19 leads to bit 0x80000, the only bit apart from 20 and 21 that changes the group's
      // visibility.
      case 19 : {
        LiveData data = (LiveData) object;
        return onBikeCheckedExpiredChanged(fieldId);
      }
      default :
        return false;
    }
  }

  /**
   * Each helper below sets one bit under the lock and returns true only for fieldId 0. A true
   * result tells onFieldChange that the next pass has work for that bit, here buttonBack's enabled
   * state.
   */
  public final boolean onButtonEnabledChanged(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x4 re-checks buttonTrainingCompletionDate.
   */
  public final boolean onCheckboxCompliance01Changed(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x8 re-checks checkboxCompliance01.
   */
  public final boolean onCheckboxCompliance05Changed(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x10 rewrites the editable text of checkboxVehicleInspection04 from getPlateNumberLive.
   */
  public final boolean onLicenseNumberChanged(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
        }
    }
    return false;
  }
  public final boolean onCheckedVehicleInspection01Changed(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
        }
    }
    return false;
  }
  public final boolean onCheckedVehicleInspection05Changed(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
        }
    }
    return false;
  }
  public final boolean onCheckboxCompliance04Changed(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x100 belongs to getDriverNameLive, whose value is shown in checkboxVehicleInspection05.
   */
  public final boolean onTrainingCompletionDateChanged(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
        }
    }
    return false;
  }
  public final boolean onCheckboxCompliance08Changed(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x400 re-checks checkboxVehicleInspection02.
   */
  public final boolean onBikeCheckedAllChanged(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
        }
    }
    return false;
  }
  public final boolean onCheckedVehicleInspection04Changed(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
        }
    }
    return false;
  }
  public final boolean onCheckboxCompliance03Changed(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1000L;
                return true;
        }
    }
    return false;
  }
  public final boolean onCheckboxCompliance07Changed(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2000L;
                return true;
        }
    }
    return false;
  }
  public final boolean onCheckedVehicleInspection03Changed(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4000L;
                return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x8000 refreshes the one-way text of checkboxVehicleInspection03.
   */
  public final boolean onDriverNameChanged(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8000L;
                return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x10000 re-checks checkboxCompliance05.
   */
  public final boolean onComplianceAllFlagChanged(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10000L;
                return true;
        }
    }
    return false;
  }
  public final boolean onCheckboxCompliance02Changed(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x20000L;
                return true;
        }
    }
    return false;
  }
  public final boolean onCheckboxCompliance06Changed(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x40000L;
                return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x80000 re-reads getAcknowledgedLive and switches groupCheckedVehicleInspection between
   * VISIBLE and GONE.
   */
  public final boolean onBikeCheckedExpiredChanged(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x80000L;
                return true;
        }
    }
    return false;
  }
  /**
   * Stores the model, then sets bit 20 so the next pass re-reads all twenty LiveData from it and
   * moves each observation to the new model's LiveData. Listeners stay as they are.
   * notifyPropertyChanged(23) uses the same id that setVariable accepts. Passing null unobserves
   * everything and resets the views to their defaults.
   */
  @Override
  public final void setViewModel(SafetyAndHealthViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x100000L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }
  /**
   * sourceId, start, before and count are ignored: the whole current text is stored, so each
   * keystroke replaces the value with the full string. Nothing is written while no view model is
   * set.
   */
  @Override
  public final void _internalCallbackOnTextChanged(int sourceId, CharSequence text, int start, int before, int count) {
    // The license-number field (source 1) writes each change back into the view model's LiveData.
    SafetyAndHealthViewModel viewModel = this.mViewModel;
    if (viewModel != null) {
      viewModel.getPlateNumber().setValue(text.toString());
    }
  }
  /**
   * Ids 11 and 20 both call onCheckAllClicked with the tapped view. Ids 3, 4 and 5 emit
   * OpenGallery with 0, 1 and 2 in that order, id 2 emits ShowDatePickerEvent, and id 21 starts
   * SendCheckListCoroutine. Any other id, and any tap while no view model is set, does nothing.
   */
  @Override
  public final void handleClick(View view, int sourceId) {
    switch(sourceId) {
      case 11: {
        // localize variables for thread safety
        // viewModel
        SafetyAndHealthViewModel viewModel = this.mViewModel;
        boolean viewModelNull = false;
        // viewModel != null
        viewModelNull = viewModel != null;
        if (viewModelNull) {
            viewModel.onCheckAllClicked(view);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // viewModel
        SafetyAndHealthViewModel viewModelSafetyandhealthViewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = viewModelSafetyandhealthViewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModelSafetyandhealthViewModel.emitViewEvent(new OpenGallery(2));
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        SafetyAndHealthViewModel viewModelSafetyandhealthViewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = viewModelSafetyandhealthViewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModelSafetyandhealthViewModel.emitViewEvent(new OpenGallery(0));
        }
        break;
      }
      case 21: {
        // localize variables for thread safety
        boolean viewModelNull = false;
        // viewModel
        SafetyAndHealthViewModel viewModel = this.mViewModel;
        // viewModel != null
        viewModelNull = viewModel != null;
        if (viewModelNull) {
            // Runs in the view model's viewModelScope, so the coroutine is cancelled when that
            // view model is cleared. EmptyCoroutineContext adds nothing to the scope's context,
            // and DEFAULT schedules it at once. handleClick returns without waiting for it.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendCheckListCoroutine(viewModel, null));
        }
        break;
      }
      case 20: {
        // localize variables for thread safety
        // viewModel
        SafetyAndHealthViewModel viewModel = this.mViewModel;
        boolean viewModelNull = false;
        // viewModel != null
        viewModelNull = viewModel != null;
        if (viewModelNull) {
            // Same call as case 11, reached from checkboxCompliance05 instead of
            // checkboxVehicleInspection02.
            viewModel.onCheckAllClicked(view);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel
        SafetyAndHealthViewModel viewModelSafetyandhealthViewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = viewModelSafetyandhealthViewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModelSafetyandhealthViewModel.emitViewEvent(new OpenGallery(1));
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        SafetyAndHealthViewModel viewModelSafetyandhealthViewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = viewModelSafetyandhealthViewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModelSafetyandhealthViewModel.emitViewEvent(new ShowDatePickerEvent());
        }
        break;
      }
    }
  }

  /**
   * Only variable id 23 is accepted and routed to setViewModel. Any other id returns false,
   * telling the caller this layout has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (23 == variableId) {
      setViewModel((SafetyAndHealthViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
