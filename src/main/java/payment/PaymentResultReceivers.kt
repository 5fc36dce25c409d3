/*
 * Turns payment-result broadcasts into launches of PaymentActivity, passing the KIS van entry and
 * the serialized result as extras. Both receivers are registered and unregistered together on the
 * same context, so register must run before any result can arrive and unregister must run once
 * after it. The result receiver requires the answer to name this app as its agency app. It reads
 * that name from a nested request bundle on Android O and later, and from the top-level extras
 * before that. The forwarder passes any result on without that check.
 */
package payment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import melneren.driver.mobileapp.payment.view.PaymentActivity

class PaymentResultReceivers(val context: Context) {
    val resultReceiver = PaymentResultReceiver()
    val forwardReceiver = PaymentResultForwarder()

    /**
     * Listens for the KIS app's answers while the payment screen lives. The answer's own action is
     * not named anywhere in the app, so the receivers listen on the app's result actions below:
     * the result exported because the answer comes from another app, the forward, which checks no
     * request, only for the app itself.
     */
    fun register() {
        ContextCompat.registerReceiver(context, resultReceiver, IntentFilter(ACTION_RESULT), ContextCompat.RECEIVER_EXPORTED)
        ContextCompat.registerReceiver(context, forwardReceiver, IntentFilter(ACTION_FORWARD), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregister() {
        context.unregisterReceiver(resultReceiver)
        context.unregisterReceiver(forwardReceiver)
    }

    companion object {
        const val ACTION_RESULT = "herodv.melneren.driver.mobileapp.PAYMENT_RESULT"
        const val ACTION_FORWARD = "herodv.melneren.driver.mobileapp.PAYMENT_RESULT_FORWARD"
    }

    inner class PaymentResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.extras?.let { bundle ->
                val newIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    bundle.getBundle("request")?.getString("agencyApp")?.let {
                        if (it != "herodv.melneren.driver.mobileapp") null
                        else {
                            val data = bundle.getSerializable("result")
                            if (data != null) {
                                Intent().apply {
                                    putExtra("van", VanCompany.VAN_KIS)
                                    putExtra("result", data)
                                    setClass(
                                        this@PaymentResultReceivers.context,
                                        PaymentActivity::class.java
                                    )
                                }
                            } else null
                        }
                    }
                } else {
                    // Before O the name is read directly from the extras, and the same null rules
                    // apply.
                    bundle.getString("agencyApp")?.let {
                        if (it != "herodv.melneren.driver.mobileapp") null
                        else {
                            val data = bundle.getSerializable("result")
                            if (data != null) {
                                Intent().apply {
                                    putExtra("van", VanCompany.VAN_KIS)
                                    putExtra("result", data)
                                    setClass(
                                        this@PaymentResultReceivers.context,
                                        PaymentActivity::class.java
                                    )
                                }
                            } else null
                        }
                    }
                }

                // The activity is started from the context the receivers were built with, not from
                // the context the broadcast supplies.
                newIntent?.let {
                    this@PaymentResultReceivers.context.startActivity(it)
                }
            } ?: run {
                // Runs when the intent or its extras are null. It also runs when newIntent is
                // null, because the let block then ends with a null value. So a different agency
                // app or a missing result shows this toast too.
                Toast.makeText(context, "결제 App으로 부터 데이터를 받지 못했습니다.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    inner class PaymentResultForwarder : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Does nothing when the intent, its extras or the result is missing. Unlike the result
            // receiver, it shows no toast and checks no agency app.
            intent?.let {
                it.extras?.let { bundle ->
                    bundle.getSerializable("result")
                }?.let { data ->
                    val newIntent = Intent().apply {
                        putExtra("van", VanCompany.VAN_KIS)
                        putExtra("result", data)
                        setClass(
                            this@PaymentResultReceivers.context,
                            PaymentActivity::class.java
                        )
                    }

                    this@PaymentResultReceivers.context.startActivity(newIntent)
                }
            }
        }
    }

}
