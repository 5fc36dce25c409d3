/*
 * Binds an icon drawable, a title and a subtitle to a row layout. Each setter stores its value,
 * sets its own dirty bit (icon 1, subtitle 2, title 4) and requests a rebind, while invalidateAll
 * sets bit 8. executeBindings then updates only the views whose own bit, or bit 8, is set.
 * setVariable routes ids 10, 11 and 9 to those setters.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;


public final class ItemDetailBinding extends IconTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the bottom line is placed by id, at slot 4. Slots 1 to 3 are read by the
        // constructor for the icon and the texts, so mapBindings is asked for 5 slots.
        sparseIntArray.put(R.id.bottomLine, 4);
    }

    @Override // app.binding2.IconTextBinding
    public final void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override // app.binding2.IconTextBinding
    public final void setSubtitle(String s2) {
        this.subtitle = s2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override // app.binding2.IconTextBinding
    public final void setTitle(String s2) {
        this.title = s2;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String str;
        int i;
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable drawable = this.iconDrawable;
        String str2 = this.subtitle;
        String str3 = this.title;
        // Bits 4 and 8 decide whether the title and its visibility are recomputed.
        long j4 = j2 & 12;
        if (j4 != 0) {
            // A null title counts as not empty, so it stays visible.
            boolean isEmpty = str3 != null ? str3.isEmpty() : false;
            if (j4 != 0) {
                if (isEmpty) {
                    j2 |= 32;
                } else {
                    j2 |= 16;
                }
            }
            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so an empty title keeps its space but is
            // hidden. Example: setTitle("") leaves the flags at 4, 4 & 12 is 4, and the text is
            // set to "" and made invisible.
            i = isEmpty ? 4 : 0;
        } else {
            str3 = null;
            i = 0;
        }
        // Mask 9 is bit 1 or bit 8, so the icon is redrawn only after setIconDrawable or a full
        // refresh. setTitle alone (flags 4) skips it.
        if ((j2 & 9) != 0) {
            this.icon.setImageDrawable(drawable);
        }
        if ((j2 & 12) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, str3);
            this.titleText.setVisibility(i);
        }
        // Mask 10 is bit 2 or bit 8, so the subtitle changes only after setSubtitle or a full
        // refresh.
        if ((j2 & 10) != 0) {
            str = str2;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object ignore, int fieldId) {
        return false;
    }

    public ItemDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // Looks up the layout's views once for the main constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, (View) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], dataBindingComponent);
        // Starts with every bit set, and invalidateAll() then narrows it to 8.
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false. A value of the wrong type throws ClassCastException, while null is
    // passed to the setter.
    if (10 == variableId) {
      setIconDrawable((Drawable) variable);
    }
    else if (11 == variableId) {
      setSubtitle((String) variable);
    }
    else if (9 == variableId) {
      setTitle((String) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
