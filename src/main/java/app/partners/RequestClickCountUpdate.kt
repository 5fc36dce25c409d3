/*
 * Reports one banner click to the repository when invoked, printing and discarding any failure;
 * the empty collect() only drives the request to completion.
 */
package app.partners

import app.api.request
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class RequestClickCountUpdate(
	private val viewModel: PartnersViewModel,
	private val bannerId: Int
): CoroutineAction {
	override suspend operator fun invoke() {
		request(viewModel.repo.updateClickCount(bannerId)).catch {
			it.printStackTrace()
		}.collect()
	}
}
