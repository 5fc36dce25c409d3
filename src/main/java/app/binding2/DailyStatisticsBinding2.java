/*
 * Abstract base binding for a daily statistics screen: it holds an included header binding, a
 * RecyclerView, nine text views and one plain View, plus the DailyStatisticsViewModel exposed
 * through setStatsViewModel. Construction only copies references; this class defines no
 * executeBindings, so any use of the view model happens in a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dailystatistics.DailyStatisticsViewModel;

public abstract class DailyStatisticsBinding2 extends ViewDataBinding {
    /**
     * Child binding of the included header, separate from the baseHeader field below, which is a
     * RecyclerView.
     */
    public final HeaderBinding layoutBaseHeader;
    public final RecyclerView baseHeader;

    public final AppCompatTextView labelAccidentInsuranceFee;

    public final AppCompatTextView labelEmploymentInsuranceFee;

    public final AppCompatTextView layDailyStatisticsTotalCompleteOrderCountInRange;

    public final AppCompatTextView layDailyStatisticsTotalEmploymentInsurancePremiumInRange;

    public final AppCompatTextView layDailyStatisticsTotalIncomeInRange;

    public final AppCompatTextView layDailyStatisticsTotalOrderCostInRange;

    public final AppCompatTextView layDailyStatisticsTotalOrderFeeInRange;

    public final AppCompatTextView layDailyStatisticsTotalWithholdingTaxInRange;

    /**
     * Despite the rv prefix this field is a text view, and the constructor parameter of the same
     * name has the same type.
     */
    public final AppCompatTextView rvDailyStatisticsCompleteOrderStatistics;

    public final View tvCheckEmptyData;

    /**
     * Public and not final; this class never assigns it, so it changes only through an
     * implementation of setStatsViewModel or a direct write.
     */
    public DailyStatisticsViewModel statsViewModel;

    public DailyStatisticsBinding2(Object bindingComponent, View root, HeaderBinding layoutBaseHeader, RecyclerView baseHeader, AppCompatTextView labelAccidentInsuranceFee, AppCompatTextView labelEmploymentInsuranceFee, AppCompatTextView layDailyStatisticsTotalCompleteOrderCountInRange, AppCompatTextView layDailyStatisticsTotalEmploymentInsurancePremiumInRange, AppCompatTextView layDailyStatisticsTotalIncomeInRange, AppCompatTextView layDailyStatisticsTotalOrderCostInRange, AppCompatTextView layDailyStatisticsTotalOrderFeeInRange, AppCompatTextView layDailyStatisticsTotalWithholdingTaxInRange, AppCompatTextView rvDailyStatisticsCompleteOrderStatistics, View tvCheckEmptyData) {
        // The count of 1 reserves one observable local field slot, which a subclass can track
        // through onFieldChange.
        super(bindingComponent, root, 1);
        this.layoutBaseHeader = layoutBaseHeader;
        this.baseHeader = baseHeader;
        this.labelAccidentInsuranceFee = labelAccidentInsuranceFee;
        this.labelEmploymentInsuranceFee = labelEmploymentInsuranceFee;
        this.layDailyStatisticsTotalCompleteOrderCountInRange = layDailyStatisticsTotalCompleteOrderCountInRange;
        this.layDailyStatisticsTotalEmploymentInsurancePremiumInRange = layDailyStatisticsTotalEmploymentInsurancePremiumInRange;
        this.layDailyStatisticsTotalIncomeInRange = layDailyStatisticsTotalIncomeInRange;
        this.layDailyStatisticsTotalOrderCostInRange = layDailyStatisticsTotalOrderCostInRange;
        this.layDailyStatisticsTotalOrderFeeInRange = layDailyStatisticsTotalOrderFeeInRange;
        this.layDailyStatisticsTotalWithholdingTaxInRange = layDailyStatisticsTotalWithholdingTaxInRange;
        this.rvDailyStatisticsCompleteOrderStatistics = rvDailyStatisticsCompleteOrderStatistics;
        this.tvCheckEmptyData = tvCheckEmptyData;
    }

    /**
     * Abstract, so the way the model reaches the views is defined entirely by the implementing
     * subclass.
     */
    public abstract void setStatsViewModel(DailyStatisticsViewModel statsViewModel);

}
