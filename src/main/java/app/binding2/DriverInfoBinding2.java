/*
 * Binds the driver info screen's layout to a DriverInfoViewModel. The constructor maps the
 * inflated view tree into 30 slots, hands the slots to the superclass, and wires three
 * ClickForwarder instances back into handleClick. Pending work is kept as bits in dirtyFlags: 1
 * marks a header field change, 2 a new view model, and 4 a full invalidation. executeBindings
 * takes and clears these bits under the lock, then runs one-time view setup on bit 4, pushes the
 * model into the header on bits 2 or 4, and always runs the header's own bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import adapters.BindingAdaptersKt;
import ui.events.ClickForwarder;
import driverinfo.viewmodel.DriverInfoViewModel;
import driverinfo.viewmodel.RequestAdminContactListKt;
import ordertypes.RecentPeriod;

public final class DriverInfoBinding2 extends DriverInfoBinding implements ClickForwarder.ClickHandler {
  /**
   * Declares the single included header layout, which lives inside the view in slot 0 and fills
   * slot 6 of the 30 slots.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  /**
   * Maps view ids to slots 7 to 29 so mapBindings can place views that carry no binding tag.
   */
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 4 before any
   * binding pass runs.
   */
  public long dirtyFlags = -1L;

  /**
   * The view in slot 1, kept on this class because the superclass constructor does not take it.
   */
  public final androidx.appcompat.widget.AppCompatTextView companyNameView;

  /**
   * Each forwarder is built with an id that comes back as sourceId in handleClick, so an id must
   * stay matched to its case there.
   */
  public final ClickForwarder onClickListener2;

  public final ClickForwarder onClickListener1;

  public final ClickForwarder onClickListener3;

  static {
    // Slot 0 is the root LinearLayout, slots 1 to 5 are tagged views, slot 6 is the header
    // include, and slots 7 to 29 come from VIEW_IDS.
    INCLUDES = new ViewDataBinding.IncludedLayouts(30);
    INCLUDES.setIncludes(0, new String[]{"layout_base_header"}, new int[]{6}, new int[]{herodv.melneren.driver.mobileapp.R.layout.layout_base_header});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_driver_info_driver_name, 7);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.btnShowContract, 8);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_driver_info_label_company_name, 9);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_driver_info_company_name, 10);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.v_border1, 11);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_driver_info_label_bank_account, 12);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_driver_info_bank_account_bank_name, 13);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_driver_info_bank_account_number, 14);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.v_border2, 15);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_driver_info_label_point_amount, 16);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_driver_info_point_amount, 17);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.v_border3, 18);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.gpInsurance, 19);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tvLabelInsuranceState, 20);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tvInsuranceState, 21);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.btnInsurance, 22);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.v_border4, 23);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.v_border5, 24);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_driver_info_label_complete_order_statistics, 25);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.v_border6, 26);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_driving_statistics_label_recent_7_days_income_statistics, 27);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.v_border7, 28);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.v_border8, 29);
  }

  public DriverInfoBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and returns the 30-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, INCLUDES, VIEW_IDS));
  }

  // bindings holds the layout's views, indexed by the numbers in INCLUDES and VIEW_IDS
  private DriverInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at that slot and the superclass parameter order, because
    // a wrong index throws ClassCastException when the layout is inflated.
    super(bindingComponent, root, ((HeaderBinding) bindings[6]),
        ((AppCompatTextView) bindings[22]), ((AppCompatTextView) bindings[8]), ((LineChart) bindings[4]),
        ((LineChart) bindings[5]), ((Group) bindings[19]), ((AppCompatTextView) bindings[13]),
        ((AppCompatTextView) bindings[14]), ((AppCompatTextView) bindings[3]), ((AppCompatTextView) bindings[2]),
        ((AppCompatTextView) bindings[10]), ((AppCompatTextView) bindings[7]),
        ((AppCompatTextView) bindings[17]), ((AppCompatTextView) bindings[21]),
        ((View) bindings[11]), ((View) bindings[15]), ((View) bindings[18]),
        ((View) bindings[23]), ((View) bindings[24]), ((View) bindings[26]), ((View) bindings[28]), ((View) bindings[29]));
    // Links the header as a contained child binding of this one, which is needed before any header
    // bindings are run through executeBindingsOn.
    if (this.headerBinding != null) {
      setContainedBinding(this.headerBinding);
    }
    // Clears the binding tags that let mapBindings find these views, since the views are now held
    // in fields.
    this.chartTrend.setTag(null);
    this.chartOrderStatistics.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    companyNameView = ((AppCompatTextView) bindings[1]);
    companyNameView.setTag(null);
    this.tvBankAccountNumber.setTag(null);
    this.btnRecent3Months.setTag(null);
    // Stores this binding on the root so it can be looked up later from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    onClickListener2 = new ClickForwarder(this, 2);
    onClickListener3 = new ClickForwarder(this, 3);
    onClickListener1 = new ClickForwarder(this, 1);
    // Sets dirtyFlags to 4, so the first executeBindings runs the one-time setup and also sets the
    // header model, because 4 & 6 is nonzero.
    invalidateAll();
  }

  /**
   * Reports pending work when this binding has dirty bits or when the header does; only this
   * binding's own flags are read under the lock.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Assigns 4 rather than OR-ing it in; any bits 1 or 2 that are dropped are still covered,
   * because bit 4 alone triggers both blocks in executeBindings.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Local field 0 is the header binding; any other id is reported as unhandled.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderBinding((HeaderBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 marks bit 1, and bit 1 alone triggers neither block in executeBindings (1 & 4
   * and 1 & 6 are both 0), so only the header's own bindings run.
   */
  private boolean onChangeHeaderBinding(HeaderBinding HeaderBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  /**
   * The id 23 passed to notifyPropertyChanged is the same id that setVariable accepts for the view
   * model.
   */
  @Override
  public final void setViewModel(DriverInfoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  /**
   * Takes a snapshot of the flags and clears them under the lock, so a change made while bindings
   * run sets fresh bits for the next pass instead of being lost.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DriverInfoViewModel model = viewModel;

    // Bit 4 is set only by invalidateAll, so the chart setup and listener wiring happen on the
    // first pass and after each full invalidation.
    if ((dirtyFlags & 4) != 0) {
        this.headerBinding.setChecked(Boolean.TRUE);
        StringResourceBinder.setStringResource(getRoot(), herodv.melneren.driver.mobileapp.R.string.driver_info_title, this.headerBinding);

      BindingAdaptersKt.setupMPChart(this.chartTrend);
      BindingAdaptersKt.setupMPChart(this.chartOrderStatistics);
      this.companyNameView.setOnClickListener(this.onClickListener1);
      this.tvBankAccountNumber.setOnClickListener(this.onClickListener3);
      this.btnRecent3Months.setOnClickListener(this.onClickListener2);
    }
    // The mask 6 is bits 2 and 4; for example, after setViewModel the flags are 2, 2 & 6 = 2, and
    // the header gets the new model, which may be null.
    if ((dirtyFlags & 6) != 0) {
        this.headerBinding.setModel(model);
    }
        // Runs whether or not any bit was set here, so header changes flagged only inside the
        // header binding are still applied.
        executeBindingsOn(this.headerBinding);
  }

  /**
   * Each case reads viewModel once into a local and skips the action while it is null, so clicks
   * before setViewModel do nothing; an unknown sourceId is ignored.
   */
  @Override
  public final void handleClick(View view, int sourceId) {
    // sourceId is the id each ClickForwarder was created with
    switch (sourceId) {
      case 1: {
        DriverInfoViewModel model = viewModel;
        if (model != null) {
          RequestAdminContactListKt.requestAdminContactList(model);
        }
        break;
      }
      case 2: {
        DriverInfoViewModel model = viewModel;
        if (model != null) {
          model.setPeriod(RecentPeriod.RECENT_7DAYS);
        }
        break;
      }
      case 3: {
        DriverInfoViewModel model = viewModel;
        if (model != null) {
          model.setPeriod(RecentPeriod.RECENT_3MONTHS);
        }
        break;
      }
    }
  }

  /**
   * Only id 23 is accepted, and a variable of the wrong type there throws ClassCastException;
   * every other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (23 == variableId) {
      setViewModel((DriverInfoViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
