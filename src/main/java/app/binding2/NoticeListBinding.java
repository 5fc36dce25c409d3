/*
 * Concrete binding for the notice list layout, which includes the base header layout. The
 * constructor maps views, registers the header as a contained binding and forces a full first
 * bind. Dirty bits drive executeBindings: 4 means full invalidation, 2 a new view model, 1 a
 * change reported by the header. A new view model reaches the header only on the next pass.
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
import notice.viewmodel.NoticeViewModel;

public final class NoticeListBinding extends BaseNoticeListBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    /**
     * Only field id 0 reported by local field 0, the header, sets bit 1. Any other report leaves
     * the flags alone and returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // local field 0 is the included header binding
        if (localFieldId != 0) {
            return false;
        }
        HeaderBinding header = (HeaderBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_base_header"}, new int[]{1}, new int[]{R.layout.layout_base_header});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_notice_list, 2);
        viewIdMap.put(R.id.tv_check_empty_data, 3);
    }

    public NoticeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private NoticeListBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, (HeaderBinding) os[1], (RecyclerView) os[2], (AppCompatTextView) os[3]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 4.
        this.dirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.baseHeader;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ((ConstraintLayout) os[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The header is invalidated too, so executeBindingsOn rebinds it in the same pass.
        this.baseHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            if (flags != 0) {
                return true;
            }
        }
        if (this.baseHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoticeViewModel noticeViewModel = this.viewModel;
        // Mask 6 covers bits 2 and 4. With flags 4 after invalidateAll, 4 & 6 = 4, so the header
        // also gets the current model, even when it is null.
        long viewModelFlags = flags & 6;
        // Checked state and string resource are applied only on full invalidation, not on a view
        // model change alone.
        if ((flags & 4) != 0) {
            this.baseHeader.setChecked(Boolean.TRUE);
            StringResourceBinder.setStringResource(getRoot(), R.string.notice_title, this.baseHeader);
        }
        if (viewModelFlags != 0) {
            this.baseHeader.setModel(noticeViewModel);
        }
        executeBindingsOn(this.baseHeader);
    }

    @Override
    public final void setViewModel(NoticeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 23 is the only variable id that setVariable accepts.
        notifyPropertyChanged(23);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false, so callers can tell the variable does not belong to this
    // binding.
    if (23 == variableId) {
      setViewModel((NoticeViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
