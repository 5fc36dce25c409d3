/*
 * Loads partners from the settlement repository and reports confirmation to the view through view
 * events.
 */
package app.partners

import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.binding.Toast
import app.api.request
import kotlinx.coroutines.flow.catch
import settlement.SettlementRepository
import herodv.melneren.driver.mobileapp.R

class PartnersViewModel(
	val repo: SettlementRepository
): BaseViewModel(), ActionCallback {
	/**
	 * The flow is created along with the view model, and a failure shows the unknown-error toast
	 * with the exception message instead of propagating.
	 */
	val partners = request(repo.loadPartners()).catch {
		emitViewEvent(Toast(appContext.getString(R.string.unknown_error_message, it.message)))
	}
	override fun onConfirm() {
		emitViewEvent(0)
	}
	override fun onCancel() {
	
	}
}
