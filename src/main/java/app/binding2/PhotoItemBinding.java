/*
 * Binds a photo card: setText stores a string and setItem stores an OrderPhoto, each ORing its bit
 * into pendingFlags and requesting a rebind. executeBindings snapshots and clears the flags, reads
 * the description from the OrderPhoto when the item bit or the full-rebind bit is set, and writes
 * it and the string into the inherited fields guidelineEnd and guidelineStart through the TextView
 * adapter. setViewModel stores nothing, and setVariable handles only ids 22 and 18.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;
import order.photo.OrderPhoto;
import app.camera.upload.PhotoViewModel;

public final class PhotoItemBinding extends ImageDeleteBinding {
    public long pendingFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        // Slots 1 and 2 have no id entries; they hold the two tagged text views passed to the
        // superclass.
        sViewsWithIds.put(herodv.melneren.driver.mobileapp.R.id.guidelineStart, 4);
        sViewsWithIds.put(herodv.melneren.driver.mobileapp.R.id.guidelineEnd, 5);
        sViewsWithIds.put(herodv.melneren.driver.mobileapp.R.id.buttonImageDelete, 6);
    }

    public PhotoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PhotoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageButton) bindings[6], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // These locals shadow the inherited fields of the same names, so the two setTag(null)
        // calls below act on the fields, not on these Guideline objects.
        Guideline guidelineEnd = (Guideline) bindings[5];
        Guideline guidelineStart = (Guideline) bindings[4];
        this.guidelineEnd.setTag(null);
        this.guidelineStart.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // 1: text changed, 2: item changed, 8: full rebind
        String text = this.text;
        OrderPhoto item = this.viewModel;
        // Stays null when item is null, so the description view is cleared instead of keeping a
        // previous photo's text.
        String itemDescription = null;
        // 0xa is 8|2: flags of 2 after setItem or 8 after invalidateAll both read the description,
        // while flags of 1 alone skip it.
        if ((0xaL & dirtyFlags) != 0L) {
            if (item != null) {
                itemDescription = item.getDescription();
            }
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guidelineEnd, itemDescription);
        }
        // 9 is 8|1, so the string is written after setText or a full rebind, but not after setItem
        // alone.
        if ((9L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guidelineStart, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the only bit both masks share, so a full rebind rewrites both views.
            pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(String type) {
        this.text = type;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setItem(OrderPhoto photo) {
        this.viewModel = photo;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        // 18 is the id setVariable routes to setItem, just as 22 routes to setText.
        notifyPropertyChanged(18);
        requestRebind();
    }

    /**
     * Sets no bit and requests no rebind, so calling it never changes what the card shows.
     */
    @Override
    public final void setViewModel(PhotoViewModel viewModel) {
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (22 == variableId) {
      setText((String) variable);
    }
    else if (18 == variableId) {
      setItem((OrderPhoto) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
