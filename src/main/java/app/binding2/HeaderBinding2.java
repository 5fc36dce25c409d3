/*
 * Binds the header layout. The setters for title, subtitle, icon, checked state and model each
 * store the value, set their own bit in dirtyFlags2 and request a rebind, and executeBindings
 * pushes into the views only the values whose bits are set. Two ClickForwarder instances route
 * clicks on the header icon and on the back view into handleClick, which calls onConfirm or
 * onCancel on whatever model is current at click time. Bit 0x20, set only by invalidateAll, makes
 * the next pass refresh every view and attach the listeners.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ui.events.ClickForwarder;
import herodv.melneren.driver.mobileapp.R;
import app.binding.ActionCallback;

public final class HeaderBinding2 extends HeaderBinding implements ClickForwarder.ClickHandler {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Slot 6 is the only view located by id. mapBindings fills the rest of the 7 slots from the
    // layout's bound views.
    viewIdMap.put(R.id.header_border, 6);
  };

  /**
   * Bits: 0x1 title, 0x2 icon, 0x4 subtitle, 0x8 model, 0x10 checked, 0x20 full rebind. The field
   * starts with all bits set until the constructor's invalidateAll() sets 0x20.
   */
  public long dirtyFlags2 = -1;

  public final ClickForwarder backListener;
  public final ClickForwarder nextListener;

  public HeaderBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private HeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((ConstraintLayout) bindings[0]), ((View) bindings[6]), ((AppCompatImageView) bindings[4]), ((AppCompatImageView) bindings[1]), ((LinearLayout) bindings[3]), ((AppCompatTextView) bindings[5]), ((AppCompatTextView) bindings[2]));
    headerLayout.setTag(null);
    headerBorder.setTag(null);
    headerButtonIcon.setTag(null);
    orderDetailBack.setTag(null);
    headerButtonLayout.setTag(null);
    headerButtonText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Source ids 1 and 2 are the values handleClick switches on. The forwarders are created before
    // invalidateAll() so the first pass can attach them.
    backListener = new ClickForwarder(this, 1);
    nextListener = new ClickForwarder(this, 2);
    invalidateAll();
  }

  @Override
  public void handleClick(View view, int sourceId) {
    switch(sourceId) {
      case 1: {
        // The model is read when the click happens, so a model set after the listeners were
        // attached is still used. With no model the click is ignored.
        ActionCallback model = this.model;
        if ((model != null)) {
          model.onConfirm();
        }
        break;
      }
      case 2: {
        ActionCallback model = this.model;
        if ((model != null)) {
          model.onCancel();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    boolean insupportedVisibilityCaseChecked = false;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags2;
      this.dirtyFlags2 = 0;
    }
    String title = this.title;
    Drawable icon = this.icon;
    String subtitle = this.subtitle;
    java.lang.Boolean checked = this.checked;
    if ((dirtyFlags & 0x30) != 0) {
      // safeUnbox turns a null checked into false, so the back view stays visible until checked is
      // set to true.
      insupportedVisibilityCaseChecked = safeUnbox(checked);
      if ((dirtyFlags & 0x30) != 0) {
          // Records the unboxed result as bit 0x80 (true) or 0x40 (false) in the local copy only.
          // The field dirtyFlags2 is not changed.
          dirtyFlags |= ((insupportedVisibilityCaseChecked) ? (128) : (64));
      }
    }
    // Mask 0x22 matches a new icon or a full rebind. A null icon clears the drawable.
    if ((dirtyFlags & 0x22) != 0) {
        AppCompatImageView headerBorder = this.headerBorder;
        // Throws if the border view is null, before any drawable is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerBorder, "<this>");
        headerBorder.setImageDrawable(icon);
    }
    // Listeners are attached only on a full rebind, since the forwarders never change.
    if ((dirtyFlags & 0x20) != 0) {
        this.headerButtonIcon.setOnClickListener(backListener);
        this.orderDetailBack.setOnClickListener(nextListener);
    }
    // Example: setChecked(true) sets 0x10, so this pass hides orderDetailBack with GONE.
    // setChecked(false) or setChecked(null) shows it again.
    if ((dirtyFlags & 0x30) != 0) {
        this.orderDetailBack.setVisibility(insupportedVisibilityCaseChecked ? View.GONE : View.VISIBLE);
    }
    // Mask 0x24 matches a new subtitle or a full rebind. The subtitle goes to headerButtonLayout.
    if ((dirtyFlags & 0x24) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(headerButtonLayout, subtitle);
    }
    // Mask 0x21 matches a new title or a full rebind. The title goes to headerButtonText.
    if ((dirtyFlags & 0x21) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(headerButtonText, title);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags2 != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x20 alone. On the next pass every masked branch above tests true, because each
      // mask includes 0x20.
      dirtyFlags2 = 32;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int handler) {
    // The header has no observed local fields, so changes are never reported.
    return false;
  }

  @Override
  public void setChecked(java.lang.Boolean checked) {
    this.checked = checked;
    synchronized (this) {
      dirtyFlags2 |= 0x10;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public void setIcon(Drawable icon) {
    this.icon = icon;
    synchronized (this) {
      dirtyFlags2 |= 0x2;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      dirtyFlags2 |= 0x1;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      dirtyFlags2 |= 0x4;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public void setModel(ActionCallback model) {
    this.model = model;
    synchronized (this) {
      // No view depends on the model, so bit 0x8 triggers no view update. handleClick reads the
      // field directly.
      dirtyFlags2 |= 0x8;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 5, 6, 8, 7 and 23 go to the checked, icon, title, subtitle and model setters, and the
    // value is cast to that setter's type. Any other id returns false.
    if (5 == variableId) {
      setChecked((java.lang.Boolean) variable);
    }
    else if (6 == variableId) {
      setIcon((Drawable) variable);
    }
    else if (8 == variableId) {
      setTitle((String) variable);
    }
    else if (7 == variableId) {
      setSubtitle((String) variable);
    }
    else if (23 == variableId) {
      setModel((ActionCallback) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
