/*
 * Binds a one-text layout: both slots are found by layout tag, and a pass copies the text read
 * from topView into bottomView. There are no variables and no observed fields. Within this class
 * only invalidateAll sets a bit, so the text is written on the pass after construction and after
 * each later full invalidation.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class SingleTextBinding extends PlaceholderBinding {
    
    // fields
    public long dirtyFlags = -1L;
    
    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        
        // Two slots and no id map, so the layout and the text view are found by their layout tags
        // alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView)bindings[1]);
        
        ((LinearLayout)bindings[0]).setTag(null);
        ((AppCompatTextView)this.bottomView).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        // Read on every pass, but written to the view only when a bit in 0x3 is set.
        final String text = (String)(Object)this.topView;
        
        if ((dirtyFlags & 0x3L) != 0x0L) {
            
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AppCompatTextView)this.bottomView, text);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            
            if (this.dirtyFlags != 0L) return true;
            
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so a full invalidation rewrites the text.
            this.dirtyFlags = 0x2L;
        }
        
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
