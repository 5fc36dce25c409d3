package app.partners

import app.api.request
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class RequestClickCountUpdate(
	private val viewModel: PartnersViewModel,
	private val count: Int
): CoroutineAction {
	override suspend operator fun invoke() {
		// Failures are only printed. collect() runs the request and discards its result.
		request(viewModel.repo.updateClickCount(count)).catch {
			it.printStackTrace()
		}.collect()
	}
}
