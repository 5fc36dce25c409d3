/*
 * Shows the insurance terms page in a web view and wires its two buttons once driver info is
 * available. Approving runs ApproveInsuranceAction with that info, starting the chain of
 * approving, reloading driver info and opening the insurance page; the other button just returns
 * to the previous screen.
 */
package melneren.driver.mobileapp.setting.driverInfo.view.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.BindingFragment
import app.binding2.WebPaymentBinding
import driverinfo.viewmodel.DriverInfoViewModel
import herodv.melneren.driver.mobileapp.R
import insurance.DriverInfo
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.onSingleClick

class InsuranceTermFragment : BindingFragment<WebPaymentBinding>() {
    override val layoutResId = R.layout.fragment_insurance_term

    val viewModel: DriverInfoViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page reloads each time the shared driver info emits a non-null value.
        collectWhenStarted(viewModel.driverInfoState.asStateFlow()) { info: DriverInfo ->
            binding.cancelWebView.loadUrl(info.insuranceTermUrl)
            // The action captures the info from this emission, so its insurance type code is the
            // one sent for approval.
            binding.baseHeaderButton.onSingleClick(action = ApproveInsuranceAction(this, info))
            binding.approveButton.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    /** A state that starts empty (null): only its values are collected. */
    private fun <V : Any> collectWhenStarted(flow: StateFlow<V?>, action: (V) -> Unit) =
        flow.filterNotNull().collectWhenStarted(action)
}
