/*
 * Turns each VAN entry from a source flow into a request to start the VAN's payment app, choosing
 * the intent by the VAN company id on the payment request. One branch builds a view intent whose
 * apppos URI carries the amount, padded order id, terminal ids and a return scheme. The other
 * branch builds an action intent with extras that depend on the API level. PaymentIntentFlow emits
 * these requests downstream, while sendIntent wraps it so each request goes to the view model as a
 * view event instead. Unsupported companies, and cash requests on the first branch, throw and stop
 * collection.
 */
package app.payment.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Build
import app.binding.StartActivityRequest
import app.util.formatDate
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import payment.PaymentResult
import payment.CashPaymentRequestInfo
import payment.PaymentRequestInfo
import payment.VanCompany
import payment.VanInfo
import java.util.Locale

class PaymentIntentFlow(
    private val source: Flow<VanInfo>,
    private val request: PaymentRequestInfo,
    private val viewModel: PaymentViewModel
) : Flow<StartActivityRequest> {

    /**
     * Emits one request per VAN entry, in source order; an error thrown inside a branch propagates
     * out of collect and ends the source's collection.
     */
    override suspend fun collect(collector: FlowCollector<StartActivityRequest>) =
        source.collect { info ->
            when (val vanCompany = VanCompany.fromCode(request.vanCompanyId)) {
                // The company comes from the request, not from the VAN entry, so every entry from
                // the source takes the same branch.
                VanCompany.VAN_NICE_NETFINE, VanCompany.VAN_NICE_POSBANK, VanCompany.VAN_NICE_MELNEREN -> {
                    // Only card requests are accepted here: a CashPaymentRequestInfo throws before
                    // anything is emitted.
                    if (request is CashPaymentRequestInfo) {
                        error("나이스는 카드 결제만 조회할 수 있습니다.")
                    }
                    collector.emit(
                        StartActivityRequest(
                            Intent(Intent.ACTION_VIEW)
                                .addCategory(Intent.CATEGORY_DEFAULT)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .also { intent ->
                                    intent.putExtra("melnerenVanCategory", "van_nice_melneren")
                                    val amount = request.requestAmount
                                    // Zero-pads the order id to ten digits, e.g. oid 42 becomes
                                    // "0000000042"; the same text is sent as oid and, after the
                                    // APP00 prefix, as merchantReserved1, giving
                                    // "APP000000000042".
                                    val uuid = String.format(Locale.KOREA, "%010d", request.oid)
                                    val catid = info.companyVanTid
                                    // The approval date is read from the service when the intent
                                    // is built, not when the flow is created.
                                    val appDt = formatDate(viewModel.serviceLazy.value.currentDate(), 8)
                                    val bizNo = info.companyBusinessNumber
                                    // Each of the three companies gets its own return scheme, sent
                                    // as returnURI; the else arm only completes the when, since
                                    // this branch admits just those three.
                                    val scheme = when (vanCompany) {
                                        VanCompany.VAN_NICE_NETFINE -> NICE_SCHEME
                                        VanCompany.VAN_NICE_POSBANK -> KOCES_SCHEME
                                        VanCompany.VAN_NICE_MELNEREN -> MELNEREN_SCHEME
                                        else -> ""
                                    }
                                    val oid = String.format(Locale.KOREA, "%010d", request.oid)
                                    val appCatId = info.shopTid
                                    // catid carries the company's VAN terminal id, appCatid the
                                    // shop's, and bizno the company's business number.
                                    intent.data =
                                        Uri.parse("apppos://pay?gubun=0700&price=$amount&oid=$uuid&catid=$catid&appDt=$appDt&bizno=$bizNo&returnURI=$scheme&merchantReserved1=APP00$oid&appCatid=$appCatId")
                                }
                        )
                    )
                }
                // Unlike the first branch, this one also accepts cash requests, and it uses the
                // shop's business number and terminal id rather than the company's.
                VanCompany.VAN_KIS -> {
                    collector.emit(StartActivityRequest(
                        Intent("request.kispay.resend.receipt").also { intent ->
                            val uuid = String.format(Locale.KOREA, "%010d", request.oid)
                            // Starts the target in a new task, clearing any existing task it would
                            // join.
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .putExtra("uuid", uuid)
                                .putExtra("bizNo", info.shopBusinessNumber)
                                .putExtra("serialNo", info.shopTid)
                            // On API 26 and above, the password, caller package and amount extras
                            // are added and the receipt-resend action is kept. Older devices get
                            // the pay-list action instead, which replaces the action set in the
                            // constructor.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.putExtra("downPasswordNo", info.downPasswordNum)
                                intent.putExtra("agencyApp", "herodv.melneren.driver.mobileapp")
                                intent.putExtra("amount", request.requestAmount)
                                intent.action = "request.kispay.resend.receipt"
                            } else {
                                intent.action = "co.kr.kisvan.kismobile.paylist"
                            }
                            // Set on both API paths, after the action is settled.
                            intent.putExtra("melnerenVanCategory", "van_kis")
                        }))
                }
                else -> error(viewModel.appContext.getString(R.string.wrong_van_warning))
            }
        }

    companion object {
        private const val MELNEREN_SCHEME = "herodv_apppos_spd_connect_driver://default_release"
        private const val NICE_SCHEME = "herodv_apppos_net_connect_driver://default_release"
        private const val KOCES_SCHEME = "herodv_apppos_pos_connect_driver://default_release"
    }
}

/**
 * Starts the VAN app's payment query for each matching VAN entry. The queried result comes back
 * through the activity result (or the VAN's broadcast), so this flow itself emits no result.
 */
fun Flow<VanInfo>.sendIntent(viewModel: PaymentViewModel, request: PaymentRequestInfo): Flow<PaymentResult> = flow {
    // Each request is handed to emitViewEvent inside this collection, so the caller suspends until
    // every VAN entry is handled and receives any error thrown for them.
    PaymentIntentFlow(this@sendIntent, request, viewModel).collect { viewModel.emitViewEvent(it) }
}
