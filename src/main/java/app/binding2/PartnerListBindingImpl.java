/*
 * Binds a list screen made of an included header and a RecyclerView under a root ConstraintLayout.
 * The constructor maps three slots, passes the header and list to the superclass, links the header
 * as a contained binding and marks both dirty. No values are bound here. The dirty bits only
 * decide hasPendingBindings; executeBindings clears them and then runs the header's own pending
 * bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import herodv.melneren.driver.mobileapp.R;

public final class PartnerListBindingImpl extends RecyclerHeaderBinding  {
    /**
     * Three slots: 0 is the root, 1 is the included header layout, and 2 is the RecyclerView from
     * VIEW_IDS.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(
            3
    );

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        INCLUDES.setIncludes(
                0,
                new String[] { "layout_base_header"},
                new int[] { 1 },
                new int[] { R.layout.layout_base_header }
        );

        VIEW_IDS.put(
                R.id.rvPartnerList,
                2
        );
    }

    public PartnerListBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        INCLUDES,
                        VIEW_IDS
                )
        );
    }

    private PartnerListBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (HeaderBinding) bindings[1],
                (RecyclerView) bindings[2]
        );

        // Linking the header lets its rebind requests run through this binding's pass.
        ViewDataBinding headerBinding = this.boilerplateHeader;
        if (headerBinding != null){
            setContainedBinding(headerBinding);
        }

        ((ConstraintLayout) bindings[0]).setTag(
                null
        );

        root.setTag(
                androidx.databinding.library.R.id.dataBinding,
                this
        );

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this){
            this.mDirtyFlags = 0;
        }

        // Binds the header even though this binding has no values of its own, so changes to the
        // header still get applied.
        executeBindingsOn(this.boilerplateHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
            if (this.mDirtyFlags != 0){
                return true;
            }
        }

        if (this.boilerplateHeader.hasPendingBindings()){
            return true;
        }

        return false;
    }

    /**
     * Sets bit 2 and also invalidates the header, so both report pending bindings until the next
     * pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this){
            this.mDirtyFlags = 2;
        }

        this.boilerplateHeader.invalidateAll();

        requestRebind();
    }

    /**
     * Only the header, slot 0, is observed. Its field 0 sets bit 1, which executeBindings clears
     * without testing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0){
            return false;
        }

        HeaderBinding instance = (HeaderBinding) object;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
