/*
 * Base binding for a notice detail layout. It holds pin and new icons, a fold-state layout, the
 * notice layout, date and body texts and a scroll view, plus the NoticeData that subclasses set
 * through setNotice.
 */
package app.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.setting.notice.model.NoticeData;

public abstract class NoticeDetailBinding extends ViewDataBinding {
    public final AppCompatImageView icPinned;
    public final AppCompatImageView icNew;
    public final ConstraintLayout icFoldState;
    public final ConstraintLayout layNotice;
    public final AppCompatTextView layTopNotice;
    public final AppCompatTextView noticeDate;
    public final ScrollView noticeTitle;
    public final AppCompatTextView scrNoticeBody;
    public final AppCompatTextView tvNoticeBody;
    /**
     * Not final and not set by the constructor; setNotice is the route for assigning it.
     */
    public NoticeData notice;

    /**
     * Fields pair with parameters by position: icNoticeFoldState becomes icFoldState, and
     * noticeTitle is the ScrollView. Zero observed local fields.
     */
    public NoticeDetailBinding(Object obj, View view, AppCompatImageView icPinned, AppCompatImageView icNew, ConstraintLayout icNoticeFoldState, ConstraintLayout layNotice, AppCompatTextView layTopNotice, AppCompatTextView noticeDate, ScrollView noticeTitle, AppCompatTextView scrNoticeBody, AppCompatTextView tvNoticeBody) {
        super(obj, view, 0);
        this.icPinned = icPinned;
        this.icNew = icNew;
        this.icFoldState = icNoticeFoldState;
        this.layNotice = layNotice;
        this.layTopNotice = layTopNotice;
        this.noticeDate = noticeDate;
        this.noticeTitle = noticeTitle;
        this.scrNoticeBody = scrNoticeBody;
        this.tvNoticeBody = tvNoticeBody;
    }

    public abstract void setNotice(NoticeData notice);
}
