/*
 * Waits until the tracked locations no longer include the given order, then asks the view to bring
 * up the main activity on a tab chosen by whether any locations remain.
 */
package app.orderdetail.viewmodel

import android.content.Intent
import android.os.Bundle
import app.binding.StartActivityByBundleRequest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import melneren.driver.mobileapp.main.view.MainActivity

internal suspend fun goMainActivity(viewModel: OrderDetailViewModel, orderId: Long) {
    // Emissions that still contain orderId are held back, and take(1) stops after the first one
    // that passes, so this suspends until then.
    viewModel.trackingLocations.filter {
        it.none { infoItem -> infoItem.order?.orderId == orderId }
    }.take(1).collect {
        val bundle = Bundle()
        // Selects tab 0 when no tracked locations are left and tab 1 otherwise. For example, a
        // list holding two other orders gives 1.
        bundle.putInt(
            "selectedTabPosition",
            if (it.isEmpty()) 0 else 1
        )
        viewModel.emitViewEvent(
            StartActivityByBundleRequest(
                clazz = MainActivity::class.java,
                extras = bundle,
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
        )
    }
}
