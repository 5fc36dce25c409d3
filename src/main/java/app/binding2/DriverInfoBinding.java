/*
 * Abstract binding for a driver info screen that holds final references to an included header
 * binding, text views, two line charts, a Group and plain views. A generated subclass hands all of
 * them in once through the constructor, and callers read the fields to reach views directly. The
 * view model sits in a mutable field, and setViewModel is the hook for binding data.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import driverinfo.viewmodel.DriverInfoViewModel;

public abstract class DriverInfoBinding extends ViewDataBinding {

    /**
     * Binding of an included layout, so callers reach the header's views through this binding
     * rather than searching the view tree.
     */
    public final HeaderBinding headerBinding;

    public final AppCompatTextView baseHeader;

    public final AppCompatTextView btnInsurance;

    public final LineChart chartTrend;

    public final LineChart chartOrderStatistics;

    public final Group groupIncomeStatistics;

    public final AppCompatTextView groupInsurance;

    public final AppCompatTextView tvBankName;

    public final AppCompatTextView tvBankAccountNumber;

    public final AppCompatTextView btnRecent3Months;

    public final AppCompatTextView btnTrendByDay;

    public final AppCompatTextView tvCompanyName;

    public final AppCompatTextView tvDriverName;

    public final AppCompatTextView labelBankAccount;

    public final View labelCompanyName;

    public final View labelOrderStatistics;

    public final View labelPointAmount;

    public final View pointAmount;

    public final View labelIncomeStatistics;

    public final View insuranceState;

    public final View labelInsuranceState;

    public final View border;

    /**
     * Null until a model is bound; it is public and non-final, so code outside the subclass can
     * read it.
     */
    public DriverInfoViewModel viewModel;

    /**
     * The twenty-three views arrive in a fixed parameter order that a subclass's casts must follow
     * exactly, because several parameters share the AppCompatTextView or View type and a swap
     * would still compile.
     */
    public DriverInfoBinding(Object bindingComponent, View root, HeaderBinding headerBinding, AppCompatTextView baseHeader, AppCompatTextView btnInsurance, LineChart chartTrend, LineChart chartOrderStatistics, Group groupIncomeStatistics, AppCompatTextView groupInsurance, AppCompatTextView tvBankName, AppCompatTextView tvBankAccountNumber, AppCompatTextView btnRecent3Months, AppCompatTextView btnTrendByDay, AppCompatTextView tvCompanyName, AppCompatTextView tvDriverName, AppCompatTextView labelBankAccount, View labelCompanyName, View labelOrderStatistics, View labelPointAmount, View pointAmount, View labelIncomeStatistics, View insuranceState, View labelInsuranceState, View border) {
        // The 1 is the local field count passed to ViewDataBinding, giving this binding one slot
        // for observing an observable object.
        super(bindingComponent, root, 1);
        this.headerBinding = headerBinding;
        this.baseHeader = baseHeader;
        this.btnInsurance = btnInsurance;
        this.chartTrend = chartTrend;
        this.chartOrderStatistics = chartOrderStatistics;
        this.groupIncomeStatistics = groupIncomeStatistics;
        this.groupInsurance = groupInsurance;
        this.tvBankName = tvBankName;
        this.tvBankAccountNumber = tvBankAccountNumber;
        this.btnRecent3Months = btnRecent3Months;
        this.btnTrendByDay = btnTrendByDay;
        this.tvCompanyName = tvCompanyName;
        this.tvDriverName = tvDriverName;
        this.labelBankAccount = labelBankAccount;
        this.labelCompanyName = labelCompanyName;
        this.labelOrderStatistics = labelOrderStatistics;
        this.labelPointAmount = labelPointAmount;
        this.pointAmount = pointAmount;
        this.labelIncomeStatistics = labelIncomeStatistics;
        this.insuranceState = insuranceState;
        this.labelInsuranceState = labelInsuranceState;
        this.border = border;
    }

    /**
     * Declared here so callers can bind a model without knowing the generated subclass type.
     */
    public abstract void setViewModel(DriverInfoViewModel viewModel);
}
