/*
 * PaymentMissingLog holds one payment result record that Gson reads from JSON with snake_case
 * keys, and turns it into a PaymentResult when given an Order and VanInfo. toPaymentRequest maps
 * the stored numeric codes onto enum types. It returns null for any record whose method is not
 * cash or card, or whose request type is not approve or cancel. It fills every field the log does
 * not carry with a placeholder. equals, hashCode and toString are written by hand over all 24
 * constructor properties, so two logs compare by value even though most of those properties are
 * private.
 */
package payment

import com.google.gson.annotations.SerializedName
import melneren.driver.mobileapp.base.order.Order

/**
 * Only orderId and vanCompanyId are public; the remaining values leave the object only through
 * toPaymentRequest, equals, hashCode and toString. approvedNid is the only property declared
 * nullable.
 */
class PaymentMissingLog(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("req_nid")
    private val reqNid: Long,
    @SerializedName("pay_type_cd")
    private val payRequestTypeCd: Int,
    @SerializedName("pay_method_type_cd")
    private val payMethodTypeCd: Int,
    @SerializedName("res_tran_num")
    private val tranNumber: String,
    @SerializedName("res_tran_type")
    private val tranType: String,
    @SerializedName("res_card_num")
    private val cardNumber: String,
    @SerializedName("res_card_name")
    private val cardName: String,
    @SerializedName("res_total_amount")
    private val totalAmount: Int,
    @SerializedName("res_tax")
    private val tax: Int,
    @SerializedName("res_taxfree_cost")
    private val taxFreeCost: Int,
    @SerializedName("res_tip")
    private val tip: Int,
    @SerializedName("res_installment")
    private val installment: String,
    @SerializedName("res_result_cd")
    private val resultCode: String,
    @SerializedName("res_approval_num")
    private val approvalNumber: String,
    @SerializedName("res_approval_date")
    private val approvalDate: String,
    @SerializedName("res_acquirer_code")
    private val acquirerCode: String,
    @SerializedName("res_acquirer_name")
    private val acquirerName: String,
    @SerializedName("res_order_num")
    private val orderNumber: String,
    @SerializedName("res_shop_tid")
    private val shopTid: String,
    @SerializedName("reg_person_id")
    private val regPersonId: String,
    @SerializedName("reg_person_name")
    private val regPersonName: String,
    @SerializedName("van_company_id")
    val vanCompanyId: Int,
    @SerializedName("approved_nid")
    private val approvedNid: Long?
) {

    // Returns null when the payment method or request type code is not a known one.
    fun toPaymentRequest(order: Order, vanInfo: VanInfo): PaymentResult? {
        // The VAN company comes from the vanInfo argument, not from this log's own vanCompanyId,
        // so the result's code and name follow the caller's VanInfo even when the two ids differ.
        val vanCompany: VanCompany = VanCompany.Lookup.fromCode(vanInfo.vanCompanyId)
        // The when maps each accepted value onto itself only to narrow the type. Any method code
        // other than cash or card makes the whole conversion return null before anything is built.
        val payMethodType = when (PaymentMethodType.Lookup.fromCode(payMethodTypeCd)) {
            PaymentMethodType.METHOD_TYPE_CASH -> PaymentMethodType.METHOD_TYPE_CASH
            PaymentMethodType.METHOD_TYPE_CARD -> PaymentMethodType.METHOD_TYPE_CARD
            else -> return null
        }
        // Same narrowing for the request type: only approve and cancel pass, and every other code
        // returns null.
        val transactionType = when (TransactionType.fromCode(payRequestTypeCd)) {
            TransactionType.TYPE_APPROVE -> TransactionType.TYPE_APPROVE
            TransactionType.TYPE_CANCEL -> TransactionType.TYPE_CANCEL
            else -> return null
        }

        // oid comes from the order argument rather than this log's orderId. isDivisionPay is true
        // only when order.isDivisionPay is exactly 1, so 0 or 2 both give false. acceptanceNumber
        // reuses approvalNumber. The card BIN, result message, fee rate, barcode, amount and
        // issuer fields get empty strings, and cardKind gets -1.
        return PaymentResult(
            reqNid = reqNid,
            approvedNid = approvedNid,
            vanCompanyCode = vanCompany.code,
            vanCompanyName = vanCompany.vanName,
            oid = order.orderId,
            isDivisionPay = order.isDivisionPay == 1,
            tranNumber = tranNumber,
            tranType = tranType,
            cardNumber = cardNumber,
            cardName = cardName,
            cardBin = "",
            cardKind = -1,
            totalAmount = totalAmount,
            tax = tax,
            taxFreeCost = taxFreeCost,
            tip = tip,
            installment = installment,
            resultCode = resultCode,
            resultMsg = "",
            approvalNumber = approvalNumber,
            approvalDate = approvalDate,
            acceptanceNumber = approvalNumber,
            acquirerCode = acquirerCode,
            acquirerName = acquirerName,
            feeRate = "",
            orderNumber = orderNumber,
            shopTid = shopTid,
            barcodeMerSeq = "",
            useAmount = "",
            serviceAmount = "",
            issuerCode = "",
            issuerName = "",
            payMethodType = payMethodType.code,
            transactionType = transactionType.code
        )
    }

    // Two logs are equal only when all 24 properties match, private ones included. Any property
    // added to the constructor must be compared here and folded into hashCode too, or equal
    // objects could hash differently.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMissingLog) return false

        if (orderId != other.orderId) return false
        if (reqNid != other.reqNid) return false
        if (payRequestTypeCd != other.payRequestTypeCd) return false
        if (payMethodTypeCd != other.payMethodTypeCd) return false
        if (tranNumber != other.tranNumber) return false
        if (tranType != other.tranType) return false
        if (cardNumber != other.cardNumber) return false
        if (cardName != other.cardName) return false
        if (totalAmount != other.totalAmount) return false
        if (tax != other.tax) return false
        if (taxFreeCost != other.taxFreeCost) return false
        if (tip != other.tip) return false
        if (installment != other.installment) return false
        if (resultCode != other.resultCode) return false
        if (approvalNumber != other.approvalNumber) return false
        if (approvalDate != other.approvalDate) return false
        if (acquirerCode != other.acquirerCode) return false
        if (acquirerName != other.acquirerName) return false
        if (orderNumber != other.orderNumber) return false
        if (shopTid != other.shopTid) return false
        if (regPersonId != other.regPersonId) return false
        if (regPersonName != other.regPersonName) return false
        if (vanCompanyId != other.vanCompanyId) return false
        if (approvedNid != other.approvedNid) return false

        return true
    }

    // Folds the properties in the same order as equals using the 31-multiplier pattern. Int
    // properties are added as they are, other properties through hashCode(), and a null
    // approvedNid adds 0. Example: orderId 5 and reqNid 2 give 5 and then 31*5+2 = 157 after the
    // first two steps. Int overflow wraps silently.
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + reqNid.hashCode()
        result = 31 * result + payRequestTypeCd
        result = 31 * result + payMethodTypeCd
        result = 31 * result + tranNumber.hashCode()
        result = 31 * result + tranType.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + cardName.hashCode()
        result = 31 * result + totalAmount
        result = 31 * result + tax
        result = 31 * result + taxFreeCost
        result = 31 * result + tip
        result = 31 * result + installment.hashCode()
        result = 31 * result + resultCode.hashCode()
        result = 31 * result + approvalNumber.hashCode()
        result = 31 * result + approvalDate.hashCode()
        result = 31 * result + acquirerCode.hashCode()
        result = 31 * result + acquirerName.hashCode()
        result = 31 * result + orderNumber.hashCode()
        result = 31 * result + shopTid.hashCode()
        result = 31 * result + regPersonId.hashCode()
        result = 31 * result + regPersonName.hashCode()
        result = 31 * result + vanCompanyId
        result = 31 * result + (approvedNid?.hashCode() ?: 0)
        return result
    }

    // Lists every property in constructor order. The labels payRequestTypeCD, payMethodTypeCD and
    // vanCompanyID differ in letter case from the property names.
    override fun toString(): String {
        return "PaymentMissingLog(orderId=$orderId, reqNid=$reqNid, payRequestTypeCD=$payRequestTypeCd, payMethodTypeCD=$payMethodTypeCd, tranNumber=$tranNumber, tranType=$tranType, cardNumber=$cardNumber, cardName=$cardName, totalAmount=$totalAmount, tax=$tax, taxFreeCost=$taxFreeCost, tip=$tip, installment=$installment, resultCode=$resultCode, approvalNumber=$approvalNumber, approvalDate=$approvalDate, acquirerCode=$acquirerCode, acquirerName=$acquirerName, orderNumber=$orderNumber, shopTid=$shopTid, regPersonId=$regPersonId, regPersonName=$regPersonName, vanCompanyID=$vanCompanyId, approvedNid=$approvedNid)"
    }

}
