package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import support.AboutViewModel;
import herodv.melneren.driver.mobileapp.R;

public final class WebViewBinding2 extends WebViewBinding {

    /**
     * The header layout is included at slot 1, which matches the HeaderBinding cast below.
     * Slot 2 is the WebView found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(3);

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_base_header"}, new int[]{1}, new int[]{R.layout.layout_base_header});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.webView, 2);
    }

    /**
     * All bits start set. The constructor's invalidateAll() then replaces them with the full-rebind bit 4.
     */
    public long dirtyFlags = -1;

    public WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    // Maps the layout's views once and hands them to the base binding
    private WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (HeaderBinding) bindings[1],
                (WebView) bindings[2]);
        HeaderBinding headerBinding;
        // The header is wired only when the base holds one, so a null header does not throw here.
        if ((headerBinding = baseHeaderBinding) != null) {
            setContainedBinding(headerBinding);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are read and cleared under the lock and the work uses the copy. A bit set by a
            // setter in the meantime survives for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // The model is read once, so a concurrent setViewModel cannot change it mid-pass.
        AboutViewModel model = viewModel;
        // bit 2: view model set, bit 4: full rebind
        boolean modelChanged = (dirty & 6L) != 0L;
        boolean fullRebind = (dirty & 4L) != 0;
        // For example, after invalidateAll() dirty is 4, so setChecked(TRUE) and setModel both run. After
        // setViewModel alone dirty is 2, so only setModel runs.
        if (fullRebind) {
            baseHeaderBinding.setChecked(Boolean.TRUE);
        }

        if (modelChanged) {
            baseHeaderBinding.setModel(model);
        }

        // This runs on every pass, including one caused only by a header change (bit 1).
        executeBindingsOn(baseHeaderBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // A change still pending in the header counts as pending for this binding.
        return baseHeaderBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, because a full rebind covers any earlier bits.
            dirtyFlags = 4L;
        }

        baseHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only field 0 of local field 0, the header, is observed. Every other notice is reported
        // as unchanged.
        if ((localFieldId != 0)) {
            return false;
        }

        HeaderBinding header = (HeaderBinding) object;
        if ((fieldId != 0)) {
            return false;
        }

        synchronized (this) {
            // Bit 1 triggers neither setChecked nor setModel. It only leads d() to the header's
            // e().
            dirtyFlags |= 1;
            changed = true;
        }

        return changed;
    }

    @Override
    public final void setViewModel(AboutViewModel viewModel) {
        // The model is stored before the flag is raised, so the next d() reads the new value.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }

        notifyPropertyChanged(23);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (23 == variableId) {
      setViewModel((AboutViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
