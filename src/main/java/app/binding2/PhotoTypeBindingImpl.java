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

/**
 * Binding for the photo screen with no included layouts (null at construction). Slots 0 to 2 are
 * tagged views and 3 to 14 are found by id.
 */
public final class PhotoTypeBindingImpl extends PhotoGalleryBindingBase {

	public static final SparseIntArray viewIdToIndex;
	/**
	 * All bits are set until j() resets them to 0x4.
	 */
	public long dirtyBits = -1L;

	static {
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(R.ResourceIds.viewPagerImages, 3);
		viewIdToIndex.put(R.ResourceIds.indicator, 4);
		viewIdToIndex.put(R.ResourceIds.radioGroupPhotoType, 5);
		viewIdToIndex.put(R.ResourceIds.typeOrderDone, 6);
		viewIdToIndex.put(R.ResourceIds.typeOverload, 7);
		viewIdToIndex.put(R.ResourceIds.typeCustomerRequest, 8);
		viewIdToIndex.put(R.ResourceIds.typeCustomerAbsence, 9);
		viewIdToIndex.put(R.ResourceIds.typeEtc, 10);
		viewIdToIndex.put(R.ResourceIds.editTextDescription, 11);
		viewIdToIndex.put(R.ResourceIds.buttonAllSave, 12);
		viewIdToIndex.put(R.ResourceIds.shadowButtonAllSave, 13);
		viewIdToIndex.put(R.ResourceIds.buttonPickedDelete, 14);
	}

	public PhotoTypeBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 15, null, viewIdToIndex));
	}

	private PhotoTypeBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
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
		this.buttonPickedDelete.setTag(null);
		ConstraintLayout container = (ConstraintLayout) bindings[0];
		container.setTag(null);
		this.shadowButtonAllSave.setTag(null);
		root.setTag(bindingtags.BindingTags.dataBinding, this);
		j();
	}

	@Override
	public final void j() {
		synchronized(this) {
			// 0x4 forces the first full bind. d() tests 0x7, so the loading flow (0x1),
			// setPhotoData (0x2) or this bit each cause a rebind.
			dirtyBits = 4L;
		}
		o();
	}

	@Override
	public final boolean i() {
		synchronized(this) {
			if (dirtyBits != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean m(Object localFieldObj, int fieldId, int state) {
		switch (fieldId) {
			case 0 :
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
	public final void d() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = dirtyBits;
			dirtyBits = 0;
		}
		PhotoViewModel photoData = mPhotoData;
		kotlinx.coroutines.flow.l1_2 photoDataLoading = null;
		boolean photoDataLoadingGetValue = false;
		if ((dirtyFlags & 0x7L) != 0) {
			// With no view model the flow stays null, s() receives null and p() receives null.
			if (photoData != null) {
				photoDataLoading = photoData.loading;
			}
			// observe the loading flow as local field 0
			this.n = true;
			// The finally block resets n even if s() throws.
			try {
				s(0, photoDataLoading, androidx.databinding.l_2.a);
			} finally {
				this.n = false;
			}
			photoDataLoadingGetValue = ViewDataBinding.p(photoDataLoading != null ? (Boolean) photoDataLoading.getValue() : null);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// Both buttons always share one visibility value taken from the loading flag.
			ViewUtils.setVisible(this.buttonPickedDelete, photoDataLoadingGetValue);
			ViewUtils.setVisible(this.shadowButtonAllSave, photoDataLoadingGetValue);
		}
	}
	@Override
	public final void setPhotoData(PhotoViewModel PhotoData) {
		this.mPhotoData = PhotoData;
		synchronized(this) {
			dirtyBits |= 0x2L;
		}
		b(23);
		o();
	}
}
