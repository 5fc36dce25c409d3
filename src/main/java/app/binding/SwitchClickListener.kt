/*
 * Handles a click by picking one of nine handlers from an integer kind and casting its two untyped
 * arguments to what that kind needs. Kinds 0 and 5 dismiss a dialog first, then run its positive
 * action or clear a tracking request. Kinds 1 to 4 hand the clicked item to an adapter callback,
 * and kinds 6 and 7 update view-model state and launch a coroutine action. Any other kind chooses
 * between navigation and the insurance screen.
 */
package app.binding

import melneren.driver.mobileapp.orderDetail.view.adapter.AddressAdapter as AddressListAdapter
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import app.chat.data.MessageBoxItem
import app.login.company.CompanyListAdapter
import app.config2.SetSoundAction
import app.config2.SetVibrationAction
import app.feedback.FeedbackType
import app.feedback.SoundType
import app.feedback.VibrationType
import herodv.melneren.driver.mobileapp.R
import messagebox.MessageBoxItemClickCoroutine
import insurance.DriverInfo
import app.messagebox.MessageBoxAdapter
import setting.notifymethod.ConfigOrderNotifyMethodAdapter
import order.HomeOrderItem
import app.orderdetail.ui.ExternDataDialogFactory
import app.orderlist.RunningOrderAdapter
import order.photo.OrderPhoto
import app.photos.PhotoAdapter
import melneren.driver.mobileapp.api.orderDetail.AddressItem
import melneren.driver.mobileapp.member.login.model.LoginCompany
import melneren.driver.mobileapp.setting.chat.model.TargetData
import melneren.driver.mobileapp.setting.driverInfo.view.DriverInfoActivity
import melneren.driver.mobileapp.setting.driverInfo.view.fragment.DriverInfoFragment
import app.util.formatDateTime

/**
 * A kind that does not match its arguments throws ClassCastException at click time, not at
 * construction.
 */
class SwitchClickListener(
    val kind: Int,
    val first: Any,
    val second: Any,
) : View.OnClickListener {
    /** The address dialog's back button: kind 5, the dialog and its ExternDataDialogFactory. */
    constructor(dialog: BindingDialog<*>, factory: Any) : this(5, dialog, factory)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = first as BindingDialog<*>
                val alertData = second as DialogOptions
                dialog.dismiss()
                alertData.positiveAction?.invoke()
            }

            1 -> {
                val adapter = first as PhotoAdapter
                val photo = second as OrderPhoto
                adapter.onPhotoClick.onClick(photo)
            }

            2 -> {
                val adapter = first as RunningOrderAdapter
                val data = second as HomeOrderItem
                adapter.onItemClick.invoke(data, true)
            }

            3 -> {
                val adapter = first as CompanyListAdapter
                val company = second as LoginCompany
                adapter.onItemClick.invoke(company)
            }

            4 -> {
                val adapter = first as AddressListAdapter
                val address = second as AddressItem
                // onItemClick is nullable here, so the click does nothing when no callback is set,
                // whereas kinds 1 to 3 call their callbacks directly.
                adapter.onItemClick?.invoke(address)
            }

            5 -> {
                val dialog = first as BindingDialog<*>
                val factory = second as ExternDataDialogFactory
                dialog.dismiss()
                // Nulling trackingRequest after the dismiss clears the request held by the
                // factory's view model.
                factory.viewModel.trackingRequest.value = null
            }

            6 -> {
                val adapter = first as MessageBoxAdapter
                val data = second as MessageBoxItem

                // The selected target is set before the launch, so it is already in place when
                // MessageBoxItemClickCoroutine starts; lastAccessDateTime is the settings' current
                // time formatted with style 1.
                adapter.viewModel.selectedTarget = TargetData(
                    driverId = data.driverID,
                    id = data.targetID,
                    type = data.targetType,
                    name = data.targetName,
                    lastAccessDateTime = adapter.viewModel.settings.value.currentDateTime().formatDateTime(1)
                )
                // starts the job in the view model's scope
                adapter.viewModel.viewModelScope.launch(CoroutineContextType.DEFAULT) { MessageBoxItemClickCoroutine(adapter.viewModel)() }
                // The event is emitted right after the launch and does not wait for the coroutine
                // to finish.
                adapter.viewModel.emitViewEvent(8003)
            }

            7 -> {
                val adapter = first as ConfigOrderNotifyMethodAdapter
                val type = second as FeedbackType

                // A FeedbackType that is neither SoundType nor VibrationType matches no branch, so
                // nothing happens.
                when (type) {
                    is SoundType -> {
                        // The choice is saved in the IO context while the sample plays at once, so
                        // the preview does not wait for the save; vibration below works the same
                        // way.
                        adapter.viewModel.viewModelScope.launch(CoroutineContextType.IO) { SetSoundAction(adapter.viewModel, type)() }
                        adapter.viewModel.settingsRepository.playFeedback(type)
                    }

                    is VibrationType -> {
                        adapter.viewModel.viewModelScope.launch(CoroutineContextType.IO) { SetVibrationAction(adapter.viewModel, type)() }
                        adapter.viewModel.pushSettings.playPattern(type)
                    }
                }
            }

            else -> {
                // The argument order is the reverse of ActionClickListener's default branch:
                // DriverInfo comes first and the fragment second.
                val driverInfo = first as DriverInfo
                val fragment = second as DriverInfoFragment

                // A non-empty insuranceTermUrl navigates to the term screen; otherwise the
                // activity opens insurance info, so the fragment must sit in a DriverInfoActivity.
                if (driverInfo.insuranceTermUrl.isNotEmpty()) {
                    fragment.findNavController().navigate(R.id.actionInfoToTerm, null)
                } else {
                    (fragment.requireActivity() as DriverInfoActivity).openInsuranceInfo(driverInfo)
                }
            }
        }
    }
}
