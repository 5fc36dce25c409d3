/*
 * Abstract binding for a points history screen that holds an included header binding, a
 * LinearLayout, a RecyclerView, five text views and a plain View, plus the
 * BelraRioHistoryViewModel set through an abstract setter. The constructor only copies references;
 * this class defines no binding pass, so any use of the view model happens in a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belrario.BelraRioHistoryViewModel;

public abstract class PointHistoryBinding extends ViewDataBinding {
    /**
     * Child binding of the included header, separate from baseHeader, which is the LinearLayout.
     */
    public final HeaderBinding layoutBaseHeader;
    public final LinearLayout baseHeader;

    public final RecyclerView layBelraRioHistorySetDate;

    public final AppCompatTextView layBelraRioHistoryTotalDeposit;

    public final AppCompatTextView layBelraRioHistoryTotalIncome;

    public final AppCompatTextView layBelraRioHistoryTotalWithdraw;

    public final AppCompatTextView rvBelraRioHistoryList;

    public final AppCompatTextView tvCheckEmptyData;

    public final View tvBelraRioHistoryDate;

    /**
     * Public and mutable; this class never assigns it, so it changes only through a subclass's
     * setHistoryViewModel or a direct write.
     */
    public BelraRioHistoryViewModel historyViewModel;

    /**
     * Names and types differ here too: baseHeader is a LinearLayout,
     * layBelraRioHistorySetDate is a RecyclerView and rvBelraRioHistoryList is a text
     * view. Keep the argument order in step with the field list.
     */
    public PointHistoryBinding(Object bindingComponent, View root, HeaderBinding layoutBaseHeader, LinearLayout baseHeader, RecyclerView layBelraRioHistorySetDate, AppCompatTextView layBelraRioHistoryTotalDeposit, AppCompatTextView layBelraRioHistoryTotalIncome, AppCompatTextView layBelraRioHistoryTotalWithdraw, AppCompatTextView rvBelraRioHistoryList, AppCompatTextView tvCheckEmptyData, View tvBelraRioHistoryDate) {
        // One observable local field slot is reserved for a subclass to track through
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.layoutBaseHeader = layoutBaseHeader;
        this.baseHeader = baseHeader;
        this.layBelraRioHistorySetDate = layBelraRioHistorySetDate;
        this.layBelraRioHistoryTotalDeposit = layBelraRioHistoryTotalDeposit;
        this.layBelraRioHistoryTotalIncome = layBelraRioHistoryTotalIncome;
        this.layBelraRioHistoryTotalWithdraw = layBelraRioHistoryTotalWithdraw;
        this.rvBelraRioHistoryList = rvBelraRioHistoryList;
        this.tvCheckEmptyData = tvCheckEmptyData;
        this.tvBelraRioHistoryDate = tvBelraRioHistoryDate;
    }

    /**
     * Abstract, so how the model reaches the views is defined entirely by the implementing
     * subclass.
     */
    public abstract void setHistoryViewModel(BelraRioHistoryViewModel historyViewModel);

}
