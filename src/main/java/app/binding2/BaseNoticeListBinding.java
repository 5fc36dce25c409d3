/*
 * Base binding for a notice list layout. It keeps the included header binding, the list and an
 * empty-data text, plus a view model that a subclass sets through setViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import notice.viewmodel.NoticeViewModel;

public abstract class BaseNoticeListBinding extends ViewDataBinding {
    public final HeaderBinding baseHeader;
    public final AppCompatTextView emptyDataText;
    public final RecyclerView noticeList;
    public NoticeViewModel viewModel;

    public BaseNoticeListBinding(Object obj, View view, HeaderBinding _localFieldCount, RecyclerView recyclerView, AppCompatTextView rvNoticeList) {
        // Count 1 reserves one observed local field, which the subclass uses for the header.
        super(obj, view, 1);
        this.baseHeader = _localFieldCount;
        this.noticeList = recyclerView;
        this.emptyDataText = rvNoticeList;
    }

    public abstract void setViewModel(NoticeViewModel viewModel);
}
