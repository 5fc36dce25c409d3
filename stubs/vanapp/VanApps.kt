/*
 * Stand-ins for the card-terminal (VAN) apps that the payment screen starts by Intent: KICC (by
 * component), NICE (apppos://) and KIS (by action). The real apps can't be had here. Each turns the
 * request Intent the app builds into the answer that app gives: approved ("0000"), with the
 * request's amount and id. The tests and the host example deliver it: KICC's as the activity
 * result, NICE's to PaymentActivity.onNewIntent through the request's return URI (the app's own
 * scheme), KIS's by broadcast to payment.PaymentResultReceivers.
 */
package vanapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import payment.PaymentResultReceivers
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private var approvals = 30000000L

/** The terminal's approval number: one more for each approval. */
private fun nextApprovalNumber(): String = (++approvals).toString()

private fun now(pattern: String): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern))

/** KICC (kr.co.kicc.ecm): answers the ecm://link request with the result as extras. */
object KiccApp {
    fun answer(request: Intent): Intent {
        val x = request.extras ?: Bundle()
        val tranType = x.getString("TRAN_TYPE").orEmpty()
        val cancel = tranType.contains("cancel")
        return Intent().apply {
            putExtra("TRAN_NO", x.getString("TRAN_NO"))
            putExtra("APPCALL_TRAN_NO", x.getString("APPCALL_TRAN_NO"))
            putExtra("TRAN_TYPE", tranType)
            putExtra("TOTAL_AMOUNT", x.getString("TOTAL_AMOUNT"))
            putExtra("TAX", x.getString("TAX"))
            putExtra("TIP", x.getString("TIP"))
            putExtra("INSTALLMENT", x.getString("INSTALLMENT"))
            putExtra("CARD_NUM", if (tranType.contains("credit")) "9430-12**-****-5678" else "010****5678")
            putExtra("CARD_NAME", if (tranType.contains("credit")) "KICC카드" else "")
            putExtra("RESULT_CODE", "0000")
            putExtra("RESULT_MSG", "정상승인")
            putExtra("APPROVAL_NUM", if (cancel) x.getString("APPROVAL_NUM") else nextApprovalNumber())
            putExtra("APPROVAL_DATE", now("yyMMddHHmmss"))
            putExtra("ORG_APPROVAL_NUM", x.getString("APPROVAL_NUM").orEmpty())
            putExtra("ACQUIRER_CODE", "01")
            putExtra("ACQUIRER_NAME", "KICC매입")
            putExtra("TRAN_SERIALNO", x.getString("ORDER_NUM"))
            putExtra("SHOP_TID", x.getString("SHOP_TID"))
            putExtra("SHOP_BIZ_NUM", x.getString("SHOP_BIZ_NUM"))
            putExtra("SHOP_NAME", x.getString("SHOP_NAME"))
            putExtra("SHOP_OWNER", x.getString("SHOP_OWNER"))
            putExtra("SHOP_ADDRESS", x.getString("SHOP_ADDRESS"))
            putExtra("SHOP_TEL", x.getString("SHOP_TEL"))
        }
    }
}

/** NICE (apppos://pay): answers by opening the request's returnURI with the result as query. */
object NiceApp {
    fun answer(request: Intent): Intent {
        val q = request.data!!
        // the request's gubun ends in 0 (0100 card, 0200 cash, 0400/0500 their cancels), the answer's in 1
        val gubun = q.getQueryParameter("gubun")!!.dropLast(1) + "1"
        val cancel = gubun == "0401" || gubun == "0501"
        val answer = Uri.parse(q.getQueryParameter("returnURI")).buildUpon()
            .appendQueryParameter("resultCode", "0000")
            .appendQueryParameter("gubun", gubun)
            .appendQueryParameter("appPrice", q.getQueryParameter("price"))
            .appendQueryParameter("oid", q.getQueryParameter("oid").orEmpty())
            .appendQueryParameter("merchantReserved1", q.getQueryParameter("merchantReserved1"))
            .appendQueryParameter("merchantReserved2", q.getQueryParameter("merchantReserved2"))
            .appendQueryParameter("appNo", if (cancel) q.getQueryParameter("appNo") else nextApprovalNumber())
            .appendQueryParameter("appDt", now("yyMMddHHmmss"))
            .appendQueryParameter("cancelDt", if (cancel) now("yyMMddHHmmss") else "")
            .appendQueryParameter("cardNo", if (gubun.startsWith("01") || gubun.startsWith("04")) "943012******5678" else q.getQueryParameter("customerNo"))
            .appendQueryParameter("intMon", q.getQueryParameter("intMon") ?: "00")
            .appendQueryParameter("issuerCd", "01")
            .appendQueryParameter("acquirerCd", "01")
            .appendQueryParameter("niceSerialNo", nextApprovalNumber())
            .appendQueryParameter("appCatid", q.getQueryParameter("appCatid"))
            .build()
        return Intent(Intent.ACTION_VIEW, answer)
    }
}

/** KIS (konpay): answers by a broadcast carrying the request and the result map. */
object KisApp {
    fun answer(request: Intent): Intent {
        val x = request.extras ?: Bundle()
        val cancel = x.getString("mode") == "cancel"
        val card = x.getString("type") == "card"
        val result = hashMapOf(
            "uuid" to x.getString("uuid"),
            "mode" to x.getString("mode"),
            "type" to x.getString("type"),
            "outReplyCode" to "0000",
            "outDisplayMsg" to "정상승인",
            "inTranAmt" to x.getInt("amount").toString(),
            "inVatAmt" to ((x.getInt("amount") - x.getInt("taxFree")) / 11).toString(),
            "inSvcAmt" to "0",
            "outAuthNo" to if (cancel) x.getString("approvalNo") else nextApprovalNumber(),
            "outAuthDate" to now("yyMMdd"),
            "outAuthTime" to now("HHmmss"),
            "cardBinNo" to if (card) "943012" else "",
            "outIssuerName" to if (card) "KIS카드" else "",
            "outAccepterCode" to "01",
            "outAccepterName" to "KIS매입",
            "inCatId" to x.getString("serialNo"),
            "installment" to if (card) x.getInt("installment").toString() else "",
            "outCashReceiptPhoneNo" to x.getString("cashReceiptPhoneNo"),
            "outCashReceiptTypeCode" to when (x.getString("cashReceiptType")) {
                "personal" -> "91011"
                "business" -> "91012"
                else -> ""
            },
        )
        return Intent(PaymentResultReceivers.ACTION_RESULT).apply {
            putExtra("request", Bundle(x))
            putExtra("result", result)
        }
    }
}
