package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.camera.upload.PhotoViewModel;
import herodv.melneren.driver.mobileapp.R;
import tags.BindingTags;

/**
 * Hosts the shared header as an include. d(), i(), j() and q() all forward to layoutBaseHeader, so
 * the header at bindings[1] must be present.
 */
public final class PhotoChooserBinding2 extends AttachPhotoBinding {
    public static final ViewDataBinding.e_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set, so the first d() pass matches every mask, including 4 and 6.
     */
    public long pendingFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.e_2(6);
        sIncludes.a(0, new String[]{"layout_base_header"}, new int[]{1}, new int[]{R.layout.layout_base_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.chooserAttachPhoto, 3);
        sViewsWithIds.put(R.id.buttonPhotography, 4);
        sViewsWithIds.put(R.id.buttonOpenGallery, 5);
    }

    public PhotoChooserBinding2(androidx.databinding.e_2 bindingComponent, View root) {
        // The count 6 covers bindings[0] to bindings[5]. Every index in sViewsWithIds and every
        // cast below must stay within it.
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PhotoChooserBinding2(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HeaderBinding) bindings[1], (AppCompatButton) bindings[5],
                (AppCompatButton) bindings[4], (ConstraintLayout) bindings[3], (FragmentContainerView) bindings[2]);
        if (this.layoutBaseHeader != null) {
            // This is set before j() so the header already points back at this binding when j()
            // forwards to it.
            this.layoutBaseHeader.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        j();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        // Flags are read and cleared under one lock so that a flag set from another thread between
        // the two steps is not lost.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        PhotoViewModel viewModel = this.viewModel;
        // flag 4 is only set by j(), i.e. on a full rebind
        if ((dirtyFlags & 4L) != 0L) {
            this.layoutBaseHeader.setChecked(Boolean.TRUE);
            StringResourceBinder.setStringResource(d, R.string.config_order_screen_title, this.layoutBaseHeader);
        }
        // 6 is 4|2, so a full rebind and a setViewModel call both push the model to the header.
        if ((6L & dirtyFlags) != 0L) {
            this.layoutBaseHeader.setModel(viewModel);
        }
        // This runs on every pass, whatever dirtyFlags holds, after the header setters above.
        this.layoutBaseHeader.e();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here.
        if (this.layoutBaseHeader.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            pendingFlags = 4L;
        }
        this.layoutBaseHeader.j();
        o();
    }

    @Override
    public final boolean m(Object object, int localFieldId, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeBaseHeader((HeaderBinding) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeBaseHeader(HeaderBinding layoutBaseHeader, int fieldId) {
        // Only field 0 of the header marks this binding dirty. Any other field returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void q(androidx.lifecycle.z_2 lifecycleOwner) {
        super.q(lifecycleOwner);
        this.layoutBaseHeader.q(lifecycleOwner);
    }

    @Override
    public final void setViewModel(PhotoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is the one the mask 6 in d() picks up.
            pendingFlags |= 2L;
        }
        b(23);
        o();
    }
}
