/*
 * Binds one notice item from a NoticeData set through setNotice or setVariable(2). Bit 1 marks a
 * new notice and bit 2 a full invalidation, and when either is set (mask 3) executeBindings
 * derives the read and open states and writes every view. The open flag switches between a
 * one-line and an unbounded title, between the opened and folded icons, and the visibility of
 * noticeTitle. A read state of 0 shows icPinned and a bold title.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;
import ui.ViewUtils;

import melneren.driver.mobileapp.setting.notice.model.NoticeData;

public final class NoticeItemBindingImpl extends NoticeDetailBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set until invalidateAll narrows the flags to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only lay_notice is placed by id, in slot 8 of the nine slots requested.
        sparseIntArray.put(R.id.lay_notice, 8);
    }

    public NoticeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private NoticeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The superclass receives slots in its parameter order, for example slot 2 as icPinned and
        // slot 5 as icNew.
        super(bindingComponent, root, (AppCompatImageView) objs[2], (AppCompatImageView) objs[5], (ConstraintLayout) objs[8],
                (ConstraintLayout) objs[0], (AppCompatTextView) objs[4], (AppCompatTextView) objs[3], (ScrollView) objs[6],
                (AppCompatTextView) objs[7], (AppCompatTextView) objs[1]);
        this.icPinned.setTag(null);
        this.icNew.setTag(null);
        this.layNotice.setTag(null);
        this.layTopNotice.setTag(null);
        this.noticeDate.setTag(null);
        this.noticeTitle.setTag(null);
        this.scrNoticeBody.setTag(null);
        this.tvNoticeBody.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isUnread;
        Drawable iconDrawable;
        String title;
        String body;
        String date;
        String registrant;
        boolean isOpened;
        int titleMaxLine;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NoticeData data = notice;
        title = null;
        body = null;
        date = null;
        registrant = null;
        isOpened = false;
        titleMaxLine = 0;
        iconDrawable = null;
        isUnread = false;
        // A null notice leaves readState 0 and isOpened false, so icPinned shows, the title is
        // bold and limited to one line, and noticeTitle is hidden.
        if ((dirtyFlags & 3) != 0) {
            int readState = 0;
            if (data != null) {
                title = data.getTitle();
                readState = data.isRead();
                body = data.getBody();
                registrant = data.getRegistrant();
                date = data.getDate();
                isOpened = data.isOpen();
            }
            if ((dirtyFlags & 3) != 0) {
                if (isOpened) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                }
            }

            // Any nonzero isRead value counts as read; for example, 1 hides icPinned and keeps the
            // normal typeface.
            if (readState == 0) {
                isUnread = true;
            }
            if (isOpened) {
                // Integer.MAX_VALUE lets an opened title wrap to any length, while a folded one
                // stays on a single line.
                titleMaxLine = Integer.MAX_VALUE;
            } else {
                titleMaxLine = 1;
            }
            if (isOpened) {
                iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icNew.getContext(), R.drawable.ic_notice_opened);
            } else {
                iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icNew.getContext(), R.drawable.ic_notice_folded);
            }
        }

        if ((dirtyFlags & 3) != 0) {
            ViewUtils.setVisible(this.icPinned, isUnread);
            this.icNew.setImageDrawable(iconDrawable);
            // As wired, the date goes into layTopNotice, the title into noticeDate, the body into
            // scrNoticeBody and the registrant into tvNoticeBody.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layTopNotice, date);
            this.noticeDate.setMaxLines(titleMaxLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeDate, title);
            // Unread notices show a bold title
            if (isUnread) {
                // 1 is Typeface.BOLD and 0 is Typeface.NORMAL; with a null typeface, Android picks
                // the default family in that style.
                this.noticeDate.setTypeface(null, 1);
            } else {
                this.noticeDate.setTypeface(null, 0);
            }
            ViewUtils.setVisible(this.noticeTitle, isOpened);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scrNoticeBody, body);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoticeBody, registrant);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so a full invalidation rewrites every view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object object, int fieldId) {
        switch (flag) {
            default:
                return false;
        }
    }

    @Override
    public final void setNotice(NoticeData notice) {
        // Bit 1 alone passes mask 3, so setting a notice, even a null one, rewrites every view.
        this.notice = notice;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 2 is accepted, and a value of another type throws ClassCastException at the cast.
    if (2 == variableId) {
      setNotice((NoticeData) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
