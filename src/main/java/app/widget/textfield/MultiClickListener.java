/*
 * Sends a View click to one of thirteen actions picked by the constructor's type code, on a target
 * whose class each case casts to. The text-field cases clear the text or toggle password masking;
 * the rest cover snackbar actions, phone-number validation before requesting an auth code, cash
 * payment selection, chat boilerplate, font-size increase, navigation and term agreement. The type
 * must match the target's class or the cast throws; any type other than 0 to 11 runs the
 * term-agreement default.
 */
package app.widget.textfield;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import app.binding.CoroutineErrorHandlers;
import app.binding.CustomSnackbar;
import app.binding.StartActivityRequest;
import app.binding.Toast;
import app.chat.listeners.HomeOrderListFragment;
import app.config2.ConfigViewModel;
import app.binding2.AuthNumberBinding;
import app.datastore.DataStoreManager;
import app.datastore.DataStoreManager.Settings2.PreferenceKeys;
import app.datepicker.DateRangeDialog;
import app.payment.viewmodel.PaymentViewModel;
import auth.AuthViewModel;
import auth.RequestAuthorityNumberCoroutine;
import chat.viewmodel.ChatScreenViewModel;
import payment.PaymentMethodType;
import melneren.driver.mobileapp.base.order.Order;
import melneren.driver.mobileapp.main.viewModel.MainViewModel;
import melneren.driver.mobileapp.member.auth.view.AuthActivity;
import melneren.driver.mobileapp.member.auth.view.DisableButtonsAction;
import melneren.driver.mobileapp.member.login.view.LoginActivity;
import melneren.driver.mobileapp.payment.view.PaymentActivity;
import melneren.driver.mobileapp.setting.chat.chatScreen.view.ChatScreenActivity;
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigTextSizeFragment;
import melneren.driver.mobileapp.setting.driverInfo.view.fragment.InsuranceTermFragment;
import melneren.driver.mobileapp.setting.pastOrderHistory.view.PastOrderHistoryActivity;
import melneren.driver.mobileapp.setting.withdraw.history.view.WithdrawHistoryActivity;
import melneren.driver.mobileapp.setting.withdraw.request.view.WithdrawActivity;
import melneren.driver.mobileapp.term.view.TermActivity;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.Regex;
import ui.ByteUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import support.SupportViewModel;
import herodv.melneren.driver.mobileapp.R;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Receiver for the chosen action; for type 11 it is a Kotlin Function1 rather than a screen.
     */
    public final Object target;

    public final int type;

    public MultiClickListener(Object target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) target;
                // With no edit text attached the click does nothing; a null Editable skips the
                // clearing but still refreshes the icon.
                if (clearTextEndIconDelegate.editText != null) {
                    Editable text = clearTextEndIconDelegate.editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextEndIconDelegate.refreshEndIcon();
                }
                break;
            case 1:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) target;
                TextView textView = passwordToggleDelegate.editText;
                if (textView != null){
                    // Read before the transformation method is swapped and restored afterwards, so
                    // the cursor stays where it was; -1 means there is no selection and is not
                    // restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.editText;
                    // Masked text (PasswordTransformationMethod) becomes plain; anything else,
                    // including no method at all, becomes masked.
                    boolean z = textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    if (z) {
                        passwordToggleDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.refreshEndIcon();
                }
                break;
            case 2:
                CustomSnackbar customSnackbar = (CustomSnackbar) target;
                CustomSnackbar.Companion companion = CustomSnackbar.Companion;
                Intrinsics.checkNotNullParameter(customSnackbar, "this$0");
                // The optional action runs before dismissal; with none set, the click only
                // dismisses.
                Function0<Unit> function0 = customSnackbar.onAction;
                if (function0 != null) {
                    function0.invoke();
                }
                customSnackbar.snackbar.dismiss();
                break;
            case 3:
                HomeOrderListFragment homeOrderListFragment = (HomeOrderListFragment) target;
                HomeOrderListFragment.Companion companion1 = HomeOrderListFragment.Companion;
                Intrinsics.checkNotNullParameter(homeOrderListFragment, "this$0");
                MainViewModel.Companion.runIfIdle(homeOrderListFragment.getViewModel(), () -> Unit.INSTANCE, 3);
                break;
            case 4:
                AuthActivity authActivity = (AuthActivity) target;
                int i = AuthActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(authActivity, "this$0");
                AuthViewModel authViewModel = (AuthViewModel) authActivity.viewModel3.getValue();
                Editable text2 = ((AuthNumberBinding) authActivity.getBinding()).authNumberInput.getText();
                String obj = text2 != null ? text2.toString() : null;
                DisableButtonsAction disableButtonsAction = new DisableButtonsAction(authActivity);
                authViewModel.getClass();
                Context context = authViewModel.appContext;
                // A null Editable shows the check_phone_number toast and sends nothing.
                if (obj == null) {
                    String string = context.getString(R.string.check_phone_number);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.check_phone_number)");
                    authViewModel.emitViewEvent(new Toast(string, 0, null));
                } else if (!new Regex("^01(?:0|1|[6-9])([0-9]{3,4})([0-9]{4})$").matches(obj)) {
                    // Reached when the number fails the pattern: 01, then 0, 1 or 6 to 9, then 3
                    // or 4 digits and 4 digits, so 10 or 11 digits in all with no separators; a
                    // dash or a 012 prefix ends up here.
                    String string2 = context.getString(R.string.check_phone_number);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.check_phone_number)");
                    authViewModel.emitViewEvent(new Toast(string2, 0, null));
                } else {
                    // The validated number goes through ByteUtils.base64Encode, and that result,
                    // not the raw text, is sent to the request coroutine with a
                    // DisableButtonsAction for this activity, launched in the view model's scope
                    // with mainHandler catching failures.
                    String base64Encode = ByteUtils.base64Encode(obj);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), CoroutineErrorHandlers.mainHandler, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (launchScope, launchCont) -> new RequestAuthorityNumberCoroutine(authViewModel, base64Encode, disableButtonsAction).invoke(launchCont));
                }
                break;
            case 5:
                PaymentActivity paymentActivity = (PaymentActivity) target;
                int i2 = PaymentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                // Switches the method to cash first, then fills the cash amount from the order's
                // customer cost; with no order loaded only the method changes.
                paymentActivity.getEventSource().editBlockFlow.setValue(PaymentMethodType.METHOD_TYPE_CASH);
                PaymentViewModel eventSource = paymentActivity.getEventSource();
                Order order = eventSource.paymentInfo.getValue();
                if (order != null) {
                    eventSource.setCashPayAmount(order.getCustomerCost());
                }
                break;
            case 6:
                ChatScreenActivity chatScreenActivity = (ChatScreenActivity) target;
                int i3 = ChatScreenActivity.zeroCode;
                Intrinsics.checkNotNullParameter(chatScreenActivity, "this$0");
                ChatScreenViewModel eventSource2 = chatScreenActivity.getViewModel();
                // A null boilerplate list shows a fixed toast instead of emitting event 8004.
                if (eventSource2.boilerplateList == null) {
                    eventSource2.emitViewEvent(new Toast("상용구 정보 획득에 실패하였습니다.", 0, null));
                } else {
                    eventSource2.emitEvent(8004);
                }
                break;
            case 7:
                ConfigTextSizeFragment configTextSizeFragment = (ConfigTextSizeFragment) target;
                int i4 = ConfigTextSizeFragment.defaultValue;
                Intrinsics.checkNotNullParameter(configTextSizeFragment, "this$0");
                DataStoreManager dataStoreManager = ((ConfigViewModel) configTextSizeFragment.getViewModel()).repo.dataStoreManager;
                Integer num = dataStoreManager.currentOrderListFontSizeLevel();
                // Raises the font-size level by one only below 6, so it never exceeds 6: level 5
                // writes 6, level 6 writes nothing. The matching decrease in ActionClickListener
                // stops at 0.
                Integer num2 = num.intValue() < 6 ? num : null;
                if (num2 != null) {
                    num2.intValue();
                    dataStoreManager.writeToPreference(PreferenceKeys.orderListFontSizeLevelKey, Integer.valueOf(dataStoreManager.currentOrderListFontSizeLevel() + 1));
                }
                break;
            case 8:
                InsuranceTermFragment insuranceTermFragment = (InsuranceTermFragment) target;
                Intrinsics.checkNotNullParameter(insuranceTermFragment, "this$0");
                // Goes back one destination in the fragment's navigation graph instead of
                // finishing the activity.
                FragmentKt.findNavController(insuranceTermFragment).navigateUp();
                break;
            case 9:
                PastOrderHistoryActivity pastOrderHistoryActivity = (PastOrderHistoryActivity) target;
                int i5 = PastOrderHistoryActivity.DEFAULT_VALUE3;
                Intrinsics.checkNotNullParameter(pastOrderHistoryActivity, "this$0");
                // Same action as ActionClickListener type 10: the view model builds a dialog,
                // which is shown.
                pastOrderHistoryActivity.getVm().buildDialog().show();
                break;
            case 10:
                WithdrawActivity withdrawActivity = (WithdrawActivity) target;
                int i6 = WithdrawActivity.DEFAULT_VALUE6;
                Intrinsics.checkNotNullParameter(withdrawActivity, "this$0");
                // Opens the withdraw history on top of the withdraw screen, which stays open
                // underneath.
                Intent intent = new Intent(withdrawActivity, (Class<?>) WithdrawHistoryActivity.class);
                withdrawActivity.startActivity(intent);
                break;
            case 11:
                Function1 function1 = (Function1) target;
                int i8 = TermActivity.defaultValue;
                // Adapts a Kotlin (View) -> Unit function to OnClickListener by passing the
                // clicked view straight to it.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(v);
                break;
            default:
                TermActivity termActivity = (TermActivity) target;
                int i7 = TermActivity.defaultValue;
                Intrinsics.checkNotNullParameter(termActivity, "this$0");
                SupportViewModel viewModel = termActivity.getViewModel();
                // The agreement flag is written to the data store before the login screen is
                // requested; that request carries the LoginActivity intent and
                // StartActivityRequest.FINISH.
                viewModel.settings.getDataStoreManager().writeToPreference(PreferenceKeys.isAgreedWithTermsKey, Boolean.TRUE);
                Context context2 = viewModel.appContext;
                viewModel.emitViewEvent(new StartActivityRequest(new Intent(context2, LoginActivity.class), null, -1, StartActivityRequest.FINISH));
                break;
        }
    }
}
