/*
 * Abstract binding for one daily-statistics row. It holds seven text views and a
 * DailyStatisticsData value, and leaves setDailyStatisticsData to subclasses. The constructor
 * stores each view under a shorter field name than its parameter. For example, the parameter
 * layItemComponentDailyStatisticsCompleteOrderStatisticsDate becomes dateText.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.setting.statistics.dailyStatistics.model.DailyStatisticsData;

public abstract class DailyStatisticsItemBinding extends ViewDataBinding {
public final AppCompatTextView countText;

public final AppCompatTextView headerIcon;

public final AppCompatTextView dateText;

public final AppCompatTextView accidentInsurancePremiumText;

public final AppCompatTextView completeOrderCountText;

public final AppCompatTextView employmentInsurancePremiumText;

public final AppCompatTextView incomeText;

    /**
     * Not assigned anywhere in this class, so it stays null until something sets it.
     */
    public DailyStatisticsData dailyStatisticsData;

    /**
     * Views must be passed in this order: count, header icon, date, accident insurance, order
     * count, employment insurance, income. Passing 0 up means no fields are observed.
     */
    public DailyStatisticsItemBinding(Object _bindingComponent, View _root, AppCompatTextView countText, AppCompatTextView headerIcon, AppCompatTextView layItemComponentDailyStatisticsCompleteOrderStatisticsDate, AppCompatTextView tvItemComponentDailyStatisticsCompleteOrderStatisticsTotalAccidentInsurancePremium, AppCompatTextView tvItemComponentDailyStatisticsCompleteOrderStatisticsTotalCompleteOrderCount, AppCompatTextView tvItemComponentDailyStatisticsCompleteOrderStatisticsTotalEmploymentInsurancePremium, AppCompatTextView tvItemComponentDailyStatisticsCompleteOrderStatisticsTotalIncome) {
        super(_bindingComponent, _root, 0);
        this.countText = countText;
        this.headerIcon = headerIcon;
        this.dateText = layItemComponentDailyStatisticsCompleteOrderStatisticsDate;
        this.accidentInsurancePremiumText = tvItemComponentDailyStatisticsCompleteOrderStatisticsTotalAccidentInsurancePremium;
        this.completeOrderCountText = tvItemComponentDailyStatisticsCompleteOrderStatisticsTotalCompleteOrderCount;
        this.employmentInsurancePremiumText = tvItemComponentDailyStatisticsCompleteOrderStatisticsTotalEmploymentInsurancePremium;
        this.incomeText = tvItemComponentDailyStatisticsCompleteOrderStatisticsTotalIncome;
    }

    public abstract void setDailyStatisticsData(DailyStatisticsData dailyStatisticsData);

}
