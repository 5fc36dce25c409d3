/*
 * Sends one View click to one of fifteen unrelated screen actions, chosen by the integer type
 * given at construction, with target holding the object that action works on. onClick switches on
 * type, casts target to the class that case expects and calls into it: dropdown toggling, snackbar
 * dismissal, auth-code confirmation, dialogs, navigation, font-size stepping, activity launches
 * and page advancing. Nothing ties type to target except the cast, so whoever builds the listener
 * must pair them correctly. Both fields are final, so one instance always runs the same action.
 */
package app.widget.textfield;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.binding.BaseActivity;
import app.binding.BindingDialog;
import app.binding.CoroutineErrorHandlers;
import app.binding.CustomSnackbar;
import app.binding.Toast;
import app.binding2.AuthNumberBinding;
import app.binding2.DatePickerBinding;
import app.binding2.RegistrationDialogBinding;
import app.datepicker.DateRangeDialog;
import app.map.OrderDetailFragment;
import app.orderdetail.ui.DialogDismissListener;
import app.orderdetail.viewmodel.OrderDetailViewModel;
import app.ui.calendar.CalendarPickerDialog;
import app.util.DateUtilsKtKt;
import auth.AuthViewModel;
import auth.ConfirmAuthorityNumberCoroutine;
import app.config2.ConfigViewModel;
import app.datastore.DataStoreManager;
import app.datastore.DataStoreManager.Settings2.PreferenceKeys;
import boilerplate.BoilerplateAdapter;
import kotlin.text.Regex;
import java.time.LocalDate;
import ordertypes.SoundAlertType;
import lorrora.CalendarTitleFormatter;
import melneren.driver.mobileapp.member.auth.view.AuthActivity;
import melneren.driver.mobileapp.member.contract.view.ContractActivity;
import melneren.driver.mobileapp.orderDetail.view.OrderDetailActivity;
import melneren.driver.mobileapp.setting.chat.boilerplate.view.BoilerplateSettingActivity;
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigMenuFragment;
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigSoundFragment;
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigTextSizeFragment;
import melneren.driver.mobileapp.setting.driverInfo.view.fragment.DriverInfoFragment;
import melneren.driver.mobileapp.setting.pastOrderHistory.view.PastOrderHistoryActivity;
import melneren.driver.mobileapp.setting.belraRioHistory.view.BelraRioHistoryActivity;
import melneren.driver.mobileapp.setting.statistics.dailyStatistics.view.DailyStatisticsActivity;
import melneren.driver.mobileapp.setting.withdraw.request.view.WithdrawActivity;
import melneren.driver.mobileapp.usage.view.UsageActivity;
import kotlinx.coroutines.BuildersKt;
import melneren.driver.mobileapp.usage.viewmodel.UsageViewModel;
import kotlin.jvm.internal.Intrinsics;
import herodv.melneren.driver.mobileapp.R;

/**
 * Any type outside 0 to 13 falls to the default branch, so every other value is treated as the
 * usage-screen action and target must then be a UsageActivity.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Its runtime class must match what the case for type casts it to, otherwise onClick throws
     * ClassCastException.
     */
    public final Object target;

    public final int type;

    public ActionClickListener(Object target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:
               DropdownEndIconDelegate dropdownEndIconDelegate= (DropdownEndIconDelegate) target;
               dropdownEndIconDelegate.toggleDropdown();
                break;
            case 1:
                CustomSnackbar customSnackbar = (CustomSnackbar) target;
                CustomSnackbar.Companion companion = CustomSnackbar.Companion;
                // checkNotNullParameter throws when target is null, so a listener built with a
                // null target fails here before reaching the snackbar.
                Intrinsics.checkNotNullParameter(customSnackbar, "this$0");
                customSnackbar.snackbar.dismiss();
                break;
            case 2:
                AuthActivity authActivity = (AuthActivity) target;
                int i = AuthActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(authActivity, "this$0");
                AuthViewModel authViewModel = (AuthViewModel) authActivity.viewModel3.getValue();
                Editable text2 = ((AuthNumberBinding) authActivity.getBinding()).authNumberInput.getText();
                String obj = text2 != null ? text2.toString() : null;
                Editable text = ((AuthNumberBinding) authActivity.getBinding()).checkAuthInput.getText();
                String obj2 = text != null ? text.toString() : null;
                authViewModel.getClass();
                // When either input's Editable is null nothing happens, not even a toast; only the
                // second input, the code, is validated here, and the first is passed on unchecked.
                if (!(obj == null || obj2 == null)) {
                    // The code must be exactly six ASCII digits: "123456" passes, while "12345",
                    // "1234567" or "12a456" show the check_auth_number toast and no request is
                    // sent.
                    if (!new Regex("^([0-9]{6})$").matches(obj2)) {
                        String string = authViewModel.appContext.getString(R.string.check_auth_number);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.check_auth_number)");
                        authViewModel.emitViewEvent(new Toast(string, 0, null));
                    } else {
                        // Runs the confirmation in the ViewModel's scope, so it is cancelled when
                        // that ViewModel is cleared; failures go to
                        // CoroutineErrorHandlers.mainHandler, and CoroutineStart.DEFAULT schedules
                        // it at once.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), CoroutineErrorHandlers.mainHandler, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (launchScope, launchCont) -> new ConfirmAuthorityNumberCoroutine(authViewModel, obj, obj2).invoke(launchCont));
                    }
                }
                break;
            case 3:
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) target;
                int i2 = OrderDetailActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(orderDetailActivity, "this$0");
                ((app.orderdetail.ui.ExternDataDialogFactory) orderDetailActivity.getVm()).createExternDataDialog().show();
                break;
            case 4:
                OrderDetailFragment orderDetailFragment = (OrderDetailFragment) target;
                OrderDetailFragment.Companion companion1 = OrderDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(orderDetailFragment, "this$0");
                // The provider is keyed on the hosting activity, so this toggles the same
                // OrderDetailViewModel instance that the activity and its other fragments get.
                new ViewModelProvider(orderDetailFragment.requireActivity()).get(OrderDetailViewModel.class).toggleTracking();
                break;
            case 5:
                BoilerplateSettingActivity boilerplateSettingActivity = (BoilerplateSettingActivity) target;
                int i3 = BoilerplateSettingActivity.defaultCode;
                Intrinsics.checkNotNullParameter(boilerplateSettingActivity, "this$0");
                BoilerplateAdapter boilerplateAdapter = boilerplateSettingActivity.getAdapter();
                boilerplateAdapter.getClass();
                BaseActivity baseActivity = boilerplateAdapter.activity;
                // Each click builds a fresh registration dialog on the adapter's activity; its
                // binding comes from that dialog's inflated layout, and both views are wired
                // before show().
                BindingDialog bindingDialog= new BindingDialog(baseActivity,R.layout.dialog_boilerplate_registration);
                RegistrationDialogBinding binding = (RegistrationDialogBinding) bindingDialog.binding;
                binding.btnClose.setOnClickListener(new app.orderlist.ActionClickListener(5,binding,boilerplateAdapter,bindingDialog));
                binding.tvDialogTitle.setOnClickListener(new DialogDismissListener(bindingDialog,5));
                bindingDialog.show();
                break;
            case 6:
                ConfigMenuFragment configMenuFragment = (ConfigMenuFragment) target;
                int INITIAL_INDEX  = ConfigMenuFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(configMenuFragment, "this$0");
                // Moves to the sound settings screen through the navigation action
                // actionMenuToSound, with no arguments.
                FragmentKt.findNavController(configMenuFragment).navigate(R.id.actionMenuToSound, null);
                break;
            case 7:
                ConfigSoundFragment configSoundFragment = (ConfigSoundFragment) target;
                int defaultValue = ConfigSoundFragment.defaultValue;
                Intrinsics.checkNotNullParameter(configSoundFragment, "this$0");
                configSoundFragment.onSoundSelected(SoundAlertType.SHARED_ORDER_ALERT);
                break;
            case 8:
                ConfigTextSizeFragment configTextSizeFragment = (ConfigTextSizeFragment) target;
                int i7 = ConfigTextSizeFragment.defaultValue;
                Intrinsics.checkNotNullParameter(configTextSizeFragment, "this$0");
                DataStoreManager dataStoreManager = ((ConfigViewModel) configTextSizeFragment.getViewModel()).repo.dataStoreManager;
                Integer num = dataStoreManager.currentOrderListFontSizeLevel();
                // Lowers the stored order-list font-size level by one only while it is above zero,
                // so it never drops below 0: level 3 writes 2, level 1 writes 0, level 0 writes
                // nothing. The matching increase in MultiClickListener stops at 6.
                Integer num2 = num.intValue() > 0 ? num : null;
                if (num2 != null) {
                    num2.intValue();
                    dataStoreManager.writeToPreference(PreferenceKeys.orderListFontSizeLevelKey, Integer.valueOf(dataStoreManager.currentOrderListFontSizeLevel() - 1));
                }
                break;
            case 9:
                DriverInfoFragment driverInfoFragment = (DriverInfoFragment) target;
                Intrinsics.checkNotNullParameter(driverInfoFragment, "this$0");
                Context context = driverInfoFragment.getContext();
                Intent intent = new Intent(context, ContractActivity.class);
                driverInfoFragment.startActivity(intent);
                break;
            case 10:
                PastOrderHistoryActivity pastOrderHistoryActivity = (PastOrderHistoryActivity) target;
                int i8 = PastOrderHistoryActivity.DEFAULT_VALUE3;
                Intrinsics.checkNotNullParameter(pastOrderHistoryActivity, "this$0");
                pastOrderHistoryActivity.getVm().buildDialog().show();
                break;
            case 11:
                BelraRioHistoryActivity belraRioHistoryActivity = (BelraRioHistoryActivity) target;
                int i9 = BelraRioHistoryActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(belraRioHistoryActivity, "this$0");
                // The activity's view model object is cast to CalendarPickerDialog, which supplies
                // the activity, the selection listener and the date state used below.
                CalendarPickerDialog calendarPickerDialog = (CalendarPickerDialog) belraRioHistoryActivity.getVm();
                calendarPickerDialog.getClass();
                BaseActivity baseActivity1 = calendarPickerDialog.activity;
                // A new date-picker dialog is inflated per click, and its calendar is fully
                // configured before show(), so it opens with its arrows, styles and selection
                // already set.
                BindingDialog bindingDialog2= new BindingDialog(baseActivity1,R.layout.dialog_date_picker);
                DatePickerBinding binding1 = (DatePickerBinding) bindingDialog2.binding;
                MaterialCalendarView materialCalendarView = binding1.calendarView;
                // Selection changes are reported to an inner DateSelectedListener of the picker,
                // so picking a day goes back through calendarPickerDialog.
                materialCalendarView.setOnDateChangedListener(calendarPickerDialog.new DateSelectedListener());
                // Clears any earlier selection before the current date state is applied below, so
                // that date is the one left selected.
                materialCalendarView.clearSelection();
                materialCalendarView.setShowOtherDates(4);
                materialCalendarView.setSelectionMode(1);
                materialCalendarView.setLeftArrowMask(ContextCompat.getDrawable(baseActivity1, R.drawable.ic_left_angle_bracket));
                materialCalendarView.setRightArrowMask(ContextCompat.getDrawable(baseActivity1, R.drawable.ic_right_angle_bracket));
                materialCalendarView.setTitleFormatter(new CalendarTitleFormatter(materialCalendarView, 1));
                materialCalendarView.setHeaderTextAppearance(R.style.calendar_view_header);
                materialCalendarView.setWeekDayTextAppearance(R.style.calendar_view_weekday);
                materialCalendarView.setSelectionColor(ContextCompat.getColor(baseActivity1, R.color.brand020));
                materialCalendarView.setDateTextAppearance(R.style.calendar_view_date);
                // The selected day and the month shown both come from the view model's current
                // date state converted to a CalendarDay; setCurrentDate makes the calendar open on
                // that date's month.
                CalendarDay from = DateUtilsKtKt.toCalendarDay(calendarPickerDialog.getViewModel().getDateState().getValue());
                materialCalendarView.setSelectedDate(from);
                materialCalendarView.setCurrentDate(from);
                // Cancel and choose are wired to listeners from elsewhere, each handed this
                // dialog.
                binding1.btnCancel.setOnClickListener(new app.orderlist.ActionClickListener(8,binding1,calendarPickerDialog,bindingDialog2));
                binding1.btnChoose.setOnClickListener(new DialogDismissListener(bindingDialog2,8));
                bindingDialog2.show();
                break;
            case 12:
                DailyStatisticsActivity dailyStatisticsActivity = (DailyStatisticsActivity) target;
                int i10 = DailyStatisticsActivity.DEFAULT_VALUE5;
                Intrinsics.checkNotNullParameter(dailyStatisticsActivity, "this$0");
                dailyStatisticsActivity.getViewModel().emitEvent(3);
                break;
            case 13:
                WithdrawActivity withdrawActivity = (WithdrawActivity) target;
                int defaultValue6 = WithdrawActivity.DEFAULT_VALUE6;
                Intrinsics.checkNotNullParameter(withdrawActivity, "this$0");
                // Closes the withdraw screen, returning to the activity beneath it.
                withdrawActivity.finish();
                break;
            default:
                UsageActivity usageActivity = (UsageActivity) target;
                int i5 = UsageActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(usageActivity, "this$0");
                UsageViewModel viewModel = usageActivity.getUsageViewModel();
                MutableLiveData<Integer> i0Var = viewModel.getPageIndex();
                Integer num3 = (Integer) i0Var.getValue();
                // A null page index counts as page 0.
                int intValue = (num3 != null ? num3 : Integer.valueOf(0)).intValue();
                // Advances only while 0 <= index < size - 1, so the last page is a stop: with 4
                // icons, index 2 becomes 3 and index 3 stays 3. A negative index is left alone,
                // and with an empty icon list size - 1 is -1, so nothing changes.
                if (!(intValue < 0 || intValue >= viewModel.getIconIds().size() - 1)) {
                    i0Var.setValue(intValue + 1);
                    break;
                }
                break;
        }
    }
}
