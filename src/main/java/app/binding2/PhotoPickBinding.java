/*
 * Concrete binding for a photo-picker layout with an image pager, an indicator tab layout, two
 * text views and a delete button. It maps those five ids plus the root into a six-slot array,
 * passes them to PhotoPickerBinding by position, and registers itself on the root. It stores and
 * observes no variable, so each pass just clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.camera.upload.PhotoViewModel;
import herodv.melneren.driver.mobileapp.R;

public final class PhotoPickBinding extends PhotoPickerBinding {

	public static final SparseIntArray viewIndexMap;
	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces it with 2, and
	 * executeBindings resets it to 0.
	 */
	public long dirtyFlags = -1;

	static {
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(R.id.viewPagerImages, 1);
		viewIndexMap.put(R.id.indicator, 2);
		viewIndexMap.put(R.id.radioGroupPhotoType, 3);
		viewIndexMap.put(R.id.labelDescription, 4);
		viewIndexMap.put(R.id.buttonPickedDelete, 5);
	}

	public PhotoPickBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
	}

	private PhotoPickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order alone decides which field each view fills, and each cast must match the
		// real view class or construction throws ClassCastException.
		super(bindingComponent, root, (AppCompatImageButton) bindings[5], (TabLayout) bindings[2],
				(AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (ViewPager2) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		// True from invalidateAll until the next executeBindings, whatever nonzero value was set.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		return false;
	}

	@Override
	public final void setItem(PhotoViewModel item) {
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
