/*
 * Binds a photo gallery layout that has a type picker to a photo view model, and shows or hides
 * two save views from the model's loading flow. Dirty bits guarded by this object's lock mark
 * three sources: 0x1 for a flow emission, 0x2 for a new model and 0x4 for a full invalidation.
 * executeBindings takes and clears them, then re-registers the flow and writes both views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import herodv.melneren.driver.mobileapp.R;

import app.camera.upload.PhotoViewModel;
import ui.ViewUtils;

public final class PhotoTypeBindingImpl extends PhotoGalleryBindingBase {

	/**
	 * Slots 3 to 14 come from view ids; slots 0 to 2 are left to mapBindings' own tag lookup.
	 */
	public static final SparseIntArray viewIdToIndex;
	/**
	 * All bits are set until invalidateAll() resets them to 0x4.
	 */
	public long dirtyBits = -1L;

	static {
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(R.id.viewPagerImages, 3);
		viewIdToIndex.put(R.id.indicator, 4);
		viewIdToIndex.put(R.id.radioGroupPhotoType, 5);
		viewIdToIndex.put(R.id.typeOrderDone, 6);
		viewIdToIndex.put(R.id.typeOverload, 7);
		viewIdToIndex.put(R.id.typeCustomerRequest, 8);
		viewIdToIndex.put(R.id.typeCustomerAbsence, 9);
		viewIdToIndex.put(R.id.typeEtc, 10);
		viewIdToIndex.put(R.id.editTextDescription, 11);
		viewIdToIndex.put(R.id.buttonAllSave, 12);
		viewIdToIndex.put(R.id.shadowButtonAllSave, 13);
		viewIdToIndex.put(R.id.buttonPickedDelete, 14);
	}

	public PhotoTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// There are no included layouts, hence null; 15 slots cover indices 0 to 14.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdToIndex));
	}

	private PhotoTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
				, (AppCompatButton) bindings[12]
				, (AppCompatButton) bindings[14]
				, (AppCompatButton) bindings[1]
				, (AppCompatEditText) bindings[11]
				, (TabLayout) bindings[4]
				, (RadioGroup) bindings[5]
				, (View) bindings[13]
				, (View) bindings[2]
				, (ViewPager2) bindings[3]
		);
		// Tags on the bound views are cleared once mapping no longer needs them.
		this.buttonSaveToDone.setTag(null);
		ConstraintLayout container = (ConstraintLayout) bindings[0];
		container.setTag(null);
		this.shadowButtonSaveToDone.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Sets 0x4 alone, which the 0x7 mask still matches, so the first pass reads the flow.
			dirtyBits = 4L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyBits != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onFieldChange(int fieldId, Object localFieldObj, int state) {
		switch (fieldId) {
			case 0 :
				// Field 0 is the loading flow registered in executeBindings; an emission with
				// state 0 sets 0x1, which the 0x7 mask picks up on the next pass.
				if (state == 0) {
					synchronized(this) {
						dirtyBits |= 0x1L;
					}
					return true;
				}
				return false;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing together under the lock keeps an emission that arrives during
			// the pass for the next one.
			dirtyFlags = dirtyBits;
			dirtyBits = 0;
		}
		PhotoViewModel photoData = mPhotoData;
		kotlinx.coroutines.flow.StateFlow<Boolean> photoDataLoading = null;
		boolean photoDataLoadingGetValue = false;
		// Any of the three bits re-reads the flow; after 0x2 this also moves the field 0
		// registration from the old model's flow to the new one's.
		if ((dirtyFlags & 0x7L) != 0) {
			// With no view model the flow stays null, the registration receives null and safeUnbox() receives null.
			if (photoData != null) {
				photoDataLoading = photoData.getLoading();
			}
			// observe the loading flow as local field 0
			androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, photoDataLoading);
			// safeUnbox turns a null value into false, so without a model both views get false.
			photoDataLoadingGetValue = ViewDataBinding.safeUnbox(photoDataLoading != null ? (Boolean) photoDataLoading.getValue() : null);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// Both views always get the same value.
			ViewUtils.setVisible(this.buttonSaveToDone, photoDataLoadingGetValue);
			ViewUtils.setVisible(this.shadowButtonSaveToDone, photoDataLoadingGetValue);
		}
	}
	@Override
	public final void setPhotoData(PhotoViewModel PhotoData) {
		this.mPhotoData = PhotoData;
		synchronized(this) {
			// Bit 0x2 is set only after the model is stored, so the next pass reads the new one.
			dirtyBits |= 0x2L;
		}
		notifyPropertyChanged(23);
		requestRebind();
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 23 is taken; any other id returns false.
    if (23 == variableId) {
      setPhotoData((PhotoViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
