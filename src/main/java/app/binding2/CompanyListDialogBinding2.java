/*
 * Binds a company-list dialog layout that has no variables: it maps the title, border and list
 * views into their slots and hands the list and border to the superclass. executeBindings only
 * clears the dirty bit, so a pass draws nothing and just makes hasPendingBindings return false.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import herodv.melneren.driver.mobileapp.R;

public final class CompanyListDialogBinding2 extends CompanyListDialogBinding {
    
    /**
     * The title, border and list take slots 1 to 3 by view id; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;
    
    // fields
    public long dirtyFlags = -1L;
    
    static {
        
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_dialog_login_choose_company_list_title, 1);
        VIEW_IDS.put(R.id.v_border, 2);
        VIEW_IDS.put(R.id.rv_dialog_login_choose_company_list, 3);
    }
    
    public CompanyListDialogBinding2(DataBindingComponent bindingComponent, View root) {
        
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, CompanyListDialogBinding2.VIEW_IDS));
    }

    private CompanyListDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the list (slot 3) and the border (slot 2) reach the superclass; the title in slot 1
        // is cast into a local.
        super(bindingComponent, root, (RecyclerView)bindings[3], (View)bindings[2]);
        
        final AppCompatTextView titleView = (AppCompatTextView)bindings[1];
        
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            this.dirtyFlags = 0x0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            
            if (this.dirtyFlags != 0x0L) return true;
            
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Starts the one pass whose only effect is to clear this bit.
            this.dirtyFlags = 0x1L;
        }
        
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so every call returns false.
    return false;
  }
}
