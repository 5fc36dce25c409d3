/*
 * Shows a contract's details to the user and lets them submit it, then closes and returns a result
 * to the caller. The view model is bound into the layout, and each ContractInfo it emits fills the
 * text views, sets the checkbox and button state, and starts ContractContentSetter in a coroutine.
 * The submit button only calls contractRequest; the activity closes later, when eventFlow delivers
 * either a dismiss event or the NO_RESULT value.
 */
package melneren.driver.mobileapp.member.contract.view

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.BaseActivity
import app.binding.CoroutineErrorHandlers
import app.binding2.ContractBaseBinding
import app.contract.view.ContractContentSetter
import app.contract.viewmodel.ContractViewModel
import app.util.formatDate
import app.util.parseDate
import app.viewmodel.CoroutineScopeProvider
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.member.contract.model.ContractInfo
import ui.onClick

class ContractActivity : BaseActivity<ContractBaseBinding>() {
    /**
     * An event equal to this value (0) ends the screen with RESULT_CANCELED.
     */
    companion object {
        const val NO_RESULT = 0

    }

    override val layoutResId
        get() = herodv.melneren.driver.mobileapp.R.layout.activity_contract

    /**
     * Lazy, so the view model is created on first access, which happens in onCreate when it is
     * assigned to the binding.
     */
    private val viewModelLazy = lazy {
        CoroutineScopeProvider.get<ContractViewModel>(this)
    }
    override val viewModel: ContractViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel

        // Runs on every emission, so each new ContractInfo overwrites all fields shown before.
        viewModel.contractStateFlow.observe(this) { item: ContractInfo ->
            val date = item.contractDate.parseDate(5)
            binding.apply {
                contractContentText.text = date?.formatDate(5)
                contractDate2Text.text = item.driverName
                labelAccountNumberText.text = item.socialNumber
                agreementText.text = item.companyName
                driverNameText.text = item.phoneNumber
                bankNameText.text = item.bankName
                accountNumberText.text = item.accountNumber
                accountPersonNameText.text = item.accountPersonName
                contractDateText.text = date?.formatDate(6)
            }
            // An already agreed contract hides the approve button
            if (item.agreed == 1) {
                binding.approveCheckBox.isChecked = true
                binding.submitButton.isVisible = false
            }
            // Uses lifecycleScope, so the work is cancelled when the activity is destroyed; each
            // emission starts another setter.
            lifecycleScope.launch(CoroutineErrorHandlers.ioHandler) {
                ContractContentSetter(this@ContractActivity, item).setContent()
            }
        }
        binding.submitButton.onClick {
            viewModel.contractRequest()
        }
        // Any other event is ignored, and the activity stays open.
        observeEvents(viewModel.eventFlow) {
            when (it) {
                is ContractViewModel.ContractDismissEvent -> {
                    setResult(RESULT_OK)
                    finish()
                }
                NO_RESULT -> {
                    setResult(RESULT_CANCELED)
                    finish()
                }
                else -> { /* no-op */
                }
            }
        }
    }
}
