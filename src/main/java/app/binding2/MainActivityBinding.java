/*
 * Binds the main activity's drawer layout, which includes the main screen layout as a child
 * binding. The constructor maps four slots with include info and links the child with
 * setContainedBinding. Invalidation, pending checks and execute passes are all forwarded to that
 * child; this binding's own flags only record whether a pass is due.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;


import herodv.melneren.driver.mobileapp.R;

public final class MainActivityBinding extends MainDrawerBinding {
    public static final ViewDataBinding.IncludedLayouts includeInfo;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        includeInfo = new ViewDataBinding.IncludedLayouts(4);
        // The main screen layout is included inside slot 1, the DrawerLayout, and its binding is
        // stored in slot 2.
        includeInfo.setIncludes(1, new String[]{"layout_main_screen"}, new int[]{2}, new int[]{R.layout.layout_main_screen});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.main_navigationView, 3);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeInfo, viewIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NavigationView) bindings[3], (OrderFilterBinding) bindings[2], (DrawerLayout) bindings[1]);
        if (this.mainScreen != null) {
            setContainedBinding(this.mainScreen);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.drawerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int what) {
        boolean changed = false;
        // Field 0 is the included main screen binding, the only local field that MainDrawerBinding
        // declares.
        if (fieldId != 0) {
            return false;
        }

        OrderFilterBinding screen = (OrderFilterBinding) observable;
        // Only what == 0, a change to the object as a whole, marks this binding dirty with bit 1;
        // other property ids are ignored.
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(this.mainScreen);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the child also counts, so a rebind is reported as due even when this
        // binding's own flags are 0.
        if (this.mainScreen.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // Invalidates the child before scheduling this binding's rebind, which then reaches the
        // child through executeBindingsOn.
        this.mainScreen.invalidateAll();
        this.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
