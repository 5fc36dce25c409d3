/*
 * Closes the payment screen with RESULT_OK, handing back the screen's own launching intent as the
 * result data.
 */
package melneren.driver.mobileapp.payment.view

import android.app.Activity

class PaymentFinishAction(private val activity: PaymentActivity) {
    operator fun invoke() {
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }
}
