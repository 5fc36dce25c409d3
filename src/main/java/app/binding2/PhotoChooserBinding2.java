/*
 * Binds a photo chooser screen that embeds the shared header layout as an included binding and
 * passes a PhotoViewModel to it. Views come from mapBindings with sIncludes, so slot 1 holds the
 * header's own binding rather than a view. The dirty bits are 1 for a header field change, 2 for
 * setViewModel and 4 for a full rebind; executeBindings clears them, sets the header's checked
 * state and title string on bit 4, passes the model on bit 2 or 4, and then runs the header's
 * pending bindings on every pass. The lifecycle owner and hasPendingBindings also reach into the
 * header.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.camera.upload.PhotoViewModel;
import herodv.melneren.driver.mobileapp.R;

/**
 * Hosts the shared header as an include. d(), i(), invalidateAll() and q() all forward to layoutBaseHeader, so
 * the header at bindings[1] must be present.
 */
public final class PhotoChooserBinding2 extends AttachPhotoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long pendingFlags = -1L;

    static {
        // Six slots in total; the include is registered on index 0, the root layout, and its
        // binding is placed in slot 1 using the layout_base_header resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_base_header"}, new int[]{1}, new int[]{R.layout.layout_base_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.chooserAttachPhoto, 3);
        sViewsWithIds.put(R.id.buttonPhotography, 4);
        sViewsWithIds.put(R.id.buttonOpenGallery, 5);
    }

    public PhotoChooserBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PhotoChooserBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: header (1), gallery button (5), photography
        // button (4), chooser layout (3), container (2).
        super(bindingComponent, root, (HeaderBinding) bindings[1], (AppCompatButton) bindings[5],
                (AppCompatButton) bindings[4], (ConstraintLayout) bindings[3], (FragmentContainerView) bindings[2]);
        if (this.headerLayout != null) {
            // This is set before invalidateAll() so the header already points back at this binding when invalidateAll()
            // forwards to it.
            setContainedBinding(this.headerLayout);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Read after the flags snapshot; a later setViewModel sets bit 2 again, so a newer model
        // is applied on the next pass.
        PhotoViewModel viewModel = this.viewModel;
        // flag 4 is only set by invalidateAll(), i.e. on a full rebind
        if ((dirtyFlags & 4L) != 0L) {
            this.headerLayout.setChecked(Boolean.TRUE);
            StringResourceBinder.setStringResource(getRoot(), R.string.config_order_screen_title, this.headerLayout);
        }
        // 6 is 2|4, so the model is pushed after setViewModel or on a full rebind; for example,
        // flags of 2 skip the title block above but run this one.
        if ((6L & dirtyFlags) != 0L) {
            this.headerLayout.setModel(viewModel);
        }
        // Runs the header's own pending work in this same pass, so the values just set on it are
        // applied now.
        executeBindingsOn(this.headerLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        // A pending change in the header alone also makes this binding report pending work.
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The header is invalidated too, so its full pass runs when executeBindingsOn reaches
            // it.
            pendingFlags = 4L;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeBaseHeader((HeaderBinding) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeBaseHeader(HeaderBinding layoutBaseHeader, int fieldId) {
        // Only field id 0 sets bit 1; any other id returns false and marks nothing. Bit 1 is in
        // neither mask in executeBindings, but the header pass still runs.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any LiveData it observes follows the same lifecycle
        // as this binding.
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(PhotoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        // 23 is also the id that setVariable routes to this setter.
        notifyPropertyChanged(23);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (23 == variableId) {
      setViewModel((PhotoViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
