/*
 * Binds one String to the single text view that is the layout root. Bit 1 of dirtyFlags marks a
 * new text from setText, and bit 2 marks a full invalidation. executeBindings writes the text to
 * the view when either bit is set.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class OrderNumberBinding extends SimpleTextBinding {
  public long dirtyFlags = -1L;

  public OrderNumberBinding(DataBindingComponent bindingComponent, View root) {
    // One slot and no id map, so slot 0 is the root itself, and the root must therefore be an
    // AppCompatTextView.
    super(bindingComponent, root, ((AppCompatTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]));
    this.textView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    String text = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The text is read after the lock is released, so a setText racing with this pass either shows
    // up now or sets bit 1 again for the next pass.
    text = this.text;
    // The mask 3 covers both bits; for example, after setText the flags are 1, 1 & 3 = 1, and the
    // text, possibly null, is written.
    if ((dirtyFlags & 3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns 2 instead of OR-ing, and bit 2 alone is enough to rewrite the current text.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void setText(String orderNumber) {
    this.text = orderNumber;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 16 matches the id sent by notifyPropertyChanged in setText; a non-String value throws
    // ClassCastException.
    if (16 == variableId) {
      setText((String) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
