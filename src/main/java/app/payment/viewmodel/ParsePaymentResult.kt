/*
 * Turns the result Intent returned by an external payment app into a PaymentResult and pushes it
 * into a ProducerScope. invoke collects the view model's non-null paymentInfoFlow with a
 * PaymentResultCollector, so each Order emitted re-parses the same Intent once. The collector
 * picks a parsing branch by the VanCompany ordinal: bundle extras, a serialized string map, or URI
 * query parameters. Each branch reads a transaction key from the Intent and looks it up in
 * viewModel.paymentsByNid; that request info supplies the ids, the tax-free cost and fallback
 * values, and a missing or blank key raises an error with a localized message.
 */
package app.payment.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Build
import app.util.formatDateTime
import app.util.parseDateTime
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import payment.CardPaymentRequestInfo
import payment.CashPaymentRequestInfo
import payment.PaymentMethodType
import payment.PaymentResult
import payment.TransactionType
import payment.VanCompany
import melneren.driver.mobileapp.base.order.Order
import ui.ByteUtils
import ui.orDefault
import ui.orEmpty
import util.getEncryptedSHA1

/**
 * Binds one result Intent and van type to the view model, so that the parse is re-run against
 * whatever Order the view model currently holds.
 */
class ParsePaymentResult(
  private val intent: Intent,
  private val paymentType: VanCompany,
  private val viewModel: PaymentViewModel,
) {
  /**
   * Null orders are dropped before collection, so the collector only runs once an Order is
   * available; an error thrown inside emit ends the collection and propagates out of invoke.
   */
  suspend operator fun invoke(scope: ProducerScope<PaymentResult>) {
    viewModel.paymentInfoFlow
      .filterNotNull()
      .collect(PaymentResultCollector(paymentType, scope, viewModel, intent))
    // Reached only if collection returns; it then keeps the producer suspended until the channel
    // is closed by the consumer or by the unsupported-van branch.
    scope.awaitClose()
  }

  /**
   * Stateless apart from its constructor arguments, so every emitted Order is parsed from scratch
   * and produces a separate send.
   */
  class PaymentResultCollector(
    private val paymentType: VanCompany,
    private val scope: ProducerScope<PaymentResult>,
    private val viewModel: PaymentViewModel,
    private val intent: Intent,
  ) : FlowCollector<Order> {
    /**
     * Branches on the enum's position rather than on a named constant, so reordering VanCompany
     * constants changes which parser runs.
     */
    override suspend fun emit(order: Order) {
      val context = viewModel.appContext
      when (paymentType.ordinal) {
        // Result delivered as bundle extras
        1 -> {
          // Without extras there is nothing to parse, so this throws instead of sending a result.
          val extras =
            intent.extras
              ?: error(context.getString(R.string.fail_to_parse_card_pay_result_warning))

          // 결제 요청 정보 체크 로직
          val tranNo = extras.getString("TRAN_NO").orEmpty()
          // A blank key is rejected first so that toLong below never sees an empty string; a
          // non-numeric key would still make toLong throw NumberFormatException.
          if (tranNo.isBlank()) {
            error(context.getString(R.string.wrong_payment_info_warning))
          }
          // The key must name a request the view model registered earlier; an unknown key throws
          // rather than sending a result with no matching request.
          val paymentInfo =
            viewModel.paymentsByNid[tranNo.toLong()]
              ?: error(context.getString(R.string.wrong_payment_info_warning))

          // The method type and the approve/cancel flag are both derived by substring matching on
          // this one value, so a value containing "credit" and "cancel" yields a card
          // cancellation.
          val tranType = extras.getString("TRAN_TYPE").orEmpty()
          val type =
            if (tranType.contains("credit")) {
              PaymentMethodType.METHOD_TYPE_CARD
            } else {
              PaymentMethodType.METHOD_TYPE_CASH
            }
          val payType =
            if (tranType.contains("cancel")) TransactionType.TYPE_CANCEL else TransactionType.TYPE_APPROVE

          // Declared without initial values so the compiler checks that both when branches assign
          // every one of them exactly once.
          val cardNumber: String
          val cardKindName: String
          val installment: String
          val cashReceiptNo: String
          val cashReceiptType: Int
          when (type) {
            PaymentMethodType.METHOD_TYPE_CARD -> {
              cardNumber = extras.getString("CARD_NUM").orEmpty()
              cardKindName = extras.getString("CARD_NAME").orEmpty()
              // An absent installment falls back to "0" through orDefault.
              installment = extras.getString("INSTALLMENT").orDefault("0")
              cashReceiptNo = ""
              cashReceiptType = -1
            }
            else -> {
              cashReceiptNo = extras.getString("CARD_NUM").orEmpty()
              // Values containing neither "p_cash" nor "c_cash" give -1, the same code used for
              // card payments.
              cashReceiptType =
                if (tranType.contains("p_cash")) {
                  0
                } else if (tranType.contains("c_cash")) {
                  1
                } else {
                  -1
                }
              cardNumber = ""
              cardKindName = ""
              installment = ""
            }
          }

          // Amounts are parsed with toInt after defaulting to "0", so a present but non-numeric
          // value throws; the tax-free cost always comes from the stored request, not from the
          // Intent.
          scope.trySend(
            PaymentResult(
              paymentInfo.nid,
              paymentInfo.approvedNid,
              3,
              "van_kicc",
              order.orderId,
              order.isDivisionPay == 1,
              extras.getString("APPCALL_TRAN_NO").orEmpty(),
              tranType,
              cardNumber,
              cardKindName,
              cashReceiptNo,
              cashReceiptType,
              extras.getString("TOTAL_AMOUNT").orDefault("0").toInt(),
              extras.getString("TAX").orDefault("0").toInt(),
              paymentInfo.taxFreeCost,
              extras.getString("TIP").orDefault("0").toInt(),
              installment,
              extras.getString("RESULT_CODE").orEmpty(),
              extras.getString("RESULT_MSG").orEmpty(),
              extras.getString("APPROVAL_NUM").orEmpty(),
              extras.getString("APPROVAL_DATE").orEmpty(),
              extras.getString("ORG_APPROVAL_NUM").orEmpty(),
              extras.getString("ACQUIRER_CODE").orEmpty(),
              extras.getString("ACQUIRER_NAME").orEmpty(),
              extras.getString("TRAN_SERIALNO").orEmpty(),
              order.orderNumber,
              extras.getString("SHOP_TID").orEmpty(),
              extras.getString("SHOP_BIZ_NUM").orEmpty(),
              extras.getString("SHOP_NAME").orEmpty(),
              extras.getString("SHOP_OWNER").orEmpty(),
              extras.getString("SHOP_ADDRESS").orEmpty(),
              extras.getString("SHOP_TEL").orEmpty(),
              type.code,
              payType.code,
            ),
          )
        }
        // Result delivered as a serialized map
        3 -> {
          // This branch expects the whole result as one serializable extra under "result"; a
          // missing extra throws.
          val serializableExtra =
            intent.getSerializableExtra("result")
              ?: error(context.getString(R.string.fail_to_parse_card_pay_result_warning))
          // The cast is unchecked, so a map with non-String values only fails later, when a value
          // is read as a String.
          @Suppress("UNCHECKED_CAST")
          val intentData = serializableExtra as HashMap<String, String?>

          // 결제 요청 정보 체크 로직
          val uuid = intentData["uuid"].orEmpty()
          // Same blank-key guard as the extras branch, here applied to "uuid".
          if (uuid.isBlank()) {
            error(context.getString(R.string.wrong_payment_info_warning))
          }
          val paymentInfo =
            viewModel.paymentsByNid[uuid.toLong()]
              ?: error(context.getString(R.string.wrong_payment_info_warning))

          val result: PaymentResult
          // Devices at API 26 or above read mode and type from the map; older ones fall back
          // almost entirely to the stored request info.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Explicit "pay" or "cancel" maps to 1 or 2; any other value reuses the request's own
            // payRequestType.
            val payRequestType =
              when (intentData["mode"].orEmpty()) {
                "pay" -> 1
                "cancel" -> 2
                else -> paymentInfo.payRequestType
              }
            // The when over paymentInfo needs no else, which only compiles if these two are the
            // only subtypes of a sealed type.
            val type =
              when (intentData["type"].orEmpty()) {
                "card" -> 1
                "cash" -> 0
                else ->
                  when (paymentInfo) {
                    is CardPaymentRequestInfo -> 1
                    is CashPaymentRequestInfo -> 0
                  }
              }

            val outReplyCode = intentData["outReplyCode"].orEmpty()
            // If outAuthDate is absent or parseDateTime yields null, orDefault falls back to the
            // raw outAuthDate text; outAuthTime is then appended in either case.
            val outAuthDate =
              intentData["outAuthDate"]
                ?.parseDateTime(7)
                ?.formatDateTime(8)
                .orDefault(intentData["outAuthDate"].orEmpty())
                .plus(intentData["outAuthTime"].orEmpty())
            // An installment missing from the map falls back to the card request's stored
            // installment, or to an empty string for cash.
            val installment =
              intentData["installment"]
                .orDefault(
                  when (paymentInfo) {
                    is CardPaymentRequestInfo -> paymentInfo.installment.toString()
                    is CashPaymentRequestInfo -> ""
                  },
                )

            // The cash receipt number is the SHA-1 form produced by getEncryptedSHA1 of the phone
            // number, and unknown receipt type codes map to -1.
            result =
              PaymentResult(
                paymentInfo.nid,
                paymentInfo.approvedNid,
                7,
                "van_kis",
                order.orderId,
                order.isDivisionPay == 1,
                intentData["uuid"].orEmpty(),
                if (payRequestType == 1) "pay" else if (payRequestType == 2) "cancel" else "",
                intentData["cardBinNo"].orEmpty(),
                intentData["outIssuerName"].orEmpty(),
                intentData["outCashReceiptPhoneNo"].getEncryptedSHA1().orEmpty(),
                when (intentData["outCashReceiptTypeCode"].orEmpty()) {
                  "91011" -> 0
                  "91012" -> 1
                  else -> -1
                },
                intentData["inTranAmt"].orDefault("0").toInt(),
                intentData["inVatAmt"].orDefault("0").toInt(),
                paymentInfo.taxFreeCost,
                intentData["inSvcAmt"].orDefault("0").toInt(),
                installment,
                outReplyCode,
                intentData["outDisplayMsg"].orEmpty(),
                intentData["outAuthNo"].orEmpty(),
                outAuthDate,
                "",
                intentData["outAccepterCode"].orEmpty(),
                intentData["outAccepterName"].orEmpty(),
                "",
                order.orderNumber,
                intentData["inCatId"].orEmpty(),
                "",
                "",
                "",
                "",
                "",
                type,
                payRequestType,
              )
            // Example: outReplyCode "T001" with payRequestType 1 gives status 3, with
            // payRequestType 2 gives 1; "Z999" gives 2; every other code gives 1.
            result.status =
              when (outReplyCode) {
                "T001" -> if (payRequestType == 1) 3 else 1
                "Z999" -> 2
                else -> 1
              }
            if (payRequestType == 1 && outReplyCode == "T001") {
              result.status = 3
            }
          } else {
            // Below API 26, mode and type are not read from the map; they come from the stored
            // request.
            val payRequestType = paymentInfo.payRequestType
            val type =
              when (paymentInfo) {
                is CardPaymentRequestInfo -> 1
                is CashPaymentRequestInfo -> 0
              }
            val outReplyCode = intentData["outReplyCode"].orEmpty()
            // For cash requests, outCashReceiptNo is preferred and the hashed outReplyMsg1 is used
            // when orDefault falls back; card requests get an empty number.
            val cashReceiptNo =
              if (paymentInfo is CashPaymentRequestInfo) {
                intentData["outCashReceiptNo"]
                  .orDefault(intentData["outReplyMsg1"].getEncryptedSHA1().orEmpty())
              } else {
                ""
              }
            // Unrecognized receipt type labels fall back to the cash request's stored
            // cashReceiptType, or -1 for card requests.
            val cashReceiptType =
              when (intentData["outCashReceiptType"].orEmpty()) {
                "소득공제(개인)" -> 0
                "지출증빙(사업자)" -> 1
                else -> if (paymentInfo is CashPaymentRequestInfo) paymentInfo.cashReceiptType else -1
              }

            // Unlike the newer-API path, inTranAmt falls back to the request's requestPrice
            // instead of "0", and outAuthDate is passed through unparsed.
            result =
              PaymentResult(
                paymentInfo.nid,
                paymentInfo.approvedNid,
                7,
                "van_kis",
                order.orderId,
                order.isDivisionPay == 1,
                intentData["uuid"].orEmpty(),
                if (payRequestType == 1) "pay" else if (payRequestType == 2) "cancel" else "",
                intentData["outReplyMsg1"].orEmpty(),
                intentData["outIssuerName"].orEmpty(),
                cashReceiptNo,
                cashReceiptType,
                intentData["inTranAmt"].orDefault(paymentInfo.requestPrice.toString()).toInt(),
                intentData["inVatAmt"].orDefault("0").toInt(),
                paymentInfo.taxFreeCost,
                intentData["inSvcAmt"].orDefault("0").toInt(),
                if (paymentInfo is CardPaymentRequestInfo) paymentInfo.installment.toString() else "",
                outReplyCode,
                intentData["outDisplayMsg"].orEmpty(),
                intentData["outAuthNo"].orEmpty(),
                intentData["outAuthDate"].orEmpty(),
                "",
                intentData["outAccepterCode"].orEmpty(),
                intentData["outAccepterName"].orEmpty(),
                "",
                order.orderNumber,
                intentData["inCatId"].orEmpty(),
                "",
                "",
                "",
                "",
                "",
                type,
                payRequestType,
              )
            // Same status mapping as the API 26+ path, applied to this path's outReplyCode and
            // payRequestType.
            result.status =
              when (outReplyCode) {
                "T001" -> if (payRequestType == 1) 3 else 1
                "Z999" -> 2
                else -> 1
              }
            if (payRequestType == 1 && outReplyCode == "T001") {
              result.status = 3
            }
          }
          // trySend does not suspend; if the channel is closed or cannot accept the element, the
          // result is dropped without an error here.
          scope.trySend(result)
        }
        // Result delivered as URI query parameters
        2, 4, 6 -> {
          // This branch reads everything from the Intent's data URI; with no URI it throws.
          val data: Uri =
            intent.data
              ?: error(context.getString(R.string.fail_to_parse_card_pay_result_warning))

          // 결제 요청 정보 체크 로직
          val uuid =
            data.getQueryParameter("merchantReserved1")
              ?.let { if (it.length >= 3) it.substring(3) else "" }
              .orEmpty()
          // merchantReserved1 has its first three characters stripped to form the key; "ABC123"
          // yields "123", while a value of three or fewer characters yields a blank key and an
          // error.
          if (uuid.isBlank()) {
            error(context.getString(R.string.wrong_payment_info_warning))
          }
          val paymentInfo =
            viewModel.paymentsByNid[uuid.toLong()]
              ?: error(context.getString(R.string.wrong_payment_info_warning))

          // Read once because it drives both the outReplyCode field and the status mapping below.
          val outReplyCode = data.getQueryParameter("resultCode").orEmpty()
          // "0701" is rewritten to "0101" before classification, so it is treated as a card
          // approval and the rewritten value is what gets sent as the transaction type.
          var gubun = data.getQueryParameter("gubun").orEmpty()
          if (gubun == "0701") {
            gubun = "0101"
          }
          // Only "0101" and "0401" count as card; every other gubun, including unknown ones, is
          // treated as cash.
          val type =
            when (gubun) {
              "0101", "0401" -> PaymentMethodType.METHOD_TYPE_CARD
              else -> PaymentMethodType.METHOD_TYPE_CASH
            }
          // Only "0401" and "0501" are cancellations; everything else is an approval.
          val payType =
            when (gubun) {
              "0401", "0501" -> TransactionType.TYPE_CANCEL
              else -> TransactionType.TYPE_APPROVE
            }
          // A missing appPrice becomes 0; a non-numeric one throws here, outside the try below.
          val requestPrice = data.getQueryParameter("appPrice").orDefault("0").toInt()
          val taxCost =
            try {
              // Tax is the taxable part divided by 11 and floored; appPrice 11000 with taxFreeCost
              // 1100 gives floor(9900 / 11.0) = 900, and a price below the tax-free cost gives a
              // negative value.
              kotlin.math.floor((requestPrice - paymentInfo.taxFreeCost) / 11.0).toInt()
            } catch (e: Exception) {
              0
            }

          val cardNumber: String
          val cardKindName: String
          val installment: String
          val cashReceiptNo: String
          val cashReceiptType: Int
          // Card results keep the card number and resolve the issuer name from issuerCd; cash
          // results use the same cardNo parameter as the receipt number instead.
          if (type == PaymentMethodType.METHOD_TYPE_CARD) {
            cardNumber = data.getQueryParameter("cardNo").orEmpty()
            cardKindName = ByteUtils.cardIssuerName(data.getQueryParameter("issuerCd")).orEmpty()
            installment = data.getQueryParameter("intMon").orDefault("0")
            cashReceiptNo = ""
            cashReceiptType = -1
          } else {
            // Dashes are stripped so the receipt number is stored as bare digits and letters.
            cashReceiptNo = data.getQueryParameter("cardNo").orEmpty().replace("-", "")
            // Only intMon "01" maps to 0; any other value, including the "0" default, maps to 1.
            cashReceiptType =
              when (data.getQueryParameter("intMon").orDefault("0")) {
                "01" -> 0
                else -> 1
              }
            cardNumber = ""
            cardKindName = ""
            installment = ""
          }

          val approveNo = data.getQueryParameter("appNo").orEmpty()
          // Cancellations prefer cancelDt and fall back to appDt when it is null or empty;
          // approvals always use appDt.
          val dateStr =
            if (payType == TransactionType.TYPE_CANCEL) {
              val cancelDate = data.getQueryParameter("cancelDt")
              if (cancelDate.isNullOrEmpty()) data.getQueryParameter("appDt") else cancelDate
            } else {
              data.getQueryParameter("appDt")
            }

          // The van code and name come from the VanCompany itself rather than constants, because
          // this branch serves several van types; the tip is fixed at 0.
          val result =
            PaymentResult(
              paymentInfo.nid,
              paymentInfo.approvedNid,
              paymentType.code,
              paymentType.vanName,
              order.orderId,
              order.isDivisionPay == 1,
              data.getQueryParameter("oid").orEmpty(),
              gubun,
              cardNumber,
              cardKindName,
              cashReceiptNo,
              cashReceiptType,
              requestPrice,
              taxCost,
              paymentInfo.taxFreeCost,
              0,
              installment,
              outReplyCode,
              data.getQueryParameter("").orEmpty(),
              approveNo,
              dateStr.orEmpty(),
              "",
              data.getQueryParameter("acquirerCd").orEmpty(),
              ByteUtils.cardIssuerName(data.getQueryParameter("acquirerCd")).orEmpty(),
              data.getQueryParameter("niceSerialNo").orEmpty(),
              data.getQueryParameter("merchantReserved2").orEmpty(),
              data.getQueryParameter("appCatid").orEmpty(),
              "",
              "",
              "",
              "",
              "",
              type.code,
              payType.code,
            )
          // Every code in this list gives 2; "9034" gives 3 for a card approval, 4 for a cash
          // approval and 1 for a cancellation; any other code gives 1.
          result.status =
            when (outReplyCode) {
              "9001", "9002", "9003", "9004", "9005", "9006", "9008",
              "9009", "9010", "9030", "9150", "9999", "9015", "9016",
              "9017", "9018", "9019", "9023", "9024", "9026", "9027",
              "9028", "9029",
              -> 2
              "9034" ->
                when (payType) {
                  // Reached only for "9034", where the method type further splits approvals.
                  TransactionType.TYPE_APPROVE ->
                    when (type) {
                      PaymentMethodType.METHOD_TYPE_CARD -> 3
                      else -> 4
                    }
                  else -> 1
                }
              else -> 1
            }
          // Sent without suspending, as in the map branch; a full or closed channel drops the
          // result.
          scope.trySend(result)
        }
        // Unsupported van
        else -> {
          // Closing the scope with an exception ends the producer for its consumer, but this emit
          // call itself returns normally.
          scope.close(IllegalStateException(context.getString(R.string.wrong_van_warning)))
        }
      }
    }
  }
}
