package app.localdb.coroutine

import app.binding.BaseActivity
import ui.PaymentViewModel

class OrderDeleteToast(private val msg: String) {
    suspend operator fun invoke() {
        // The message is dropped if the current activity isn't a BaseActivity.
        val activity = PaymentViewModel.currentActivity() as? BaseActivity ?: return
        activity.showToastMessage(
            message = msg,
        )
    }
}
