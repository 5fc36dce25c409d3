/*
 * Holds one payment outcome as a Room row of tbPaymentResult, keyed by request id and payment
 * method, which PaymentRepository saves, deletes by key and loads by order. The primary
 * constructor lists every stored column. A secondary constructor and the companion's invoke take
 * other argument names and forward each argument, position for position, into that same list; the
 * secondary one also turns a PaymentMethodType into its code. Read-only aliases and paymentStatus
 * are derived from the stored values. equals, hashCode and toString all walk the 34 constructor
 * properties in declaration order and leave status out.
 */
package payment

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import java.io.Serializable

/**
 * Because the key has two columns, PaymentRepository.savePaymentResult (conflict strategy REPLACE)
 * overwrites a row only when both columns match. Saving reqNid 7 with payMethodType 1 twice leaves
 * one row, while reqNid 7 with payMethodType 2 adds a second. The orderId index serves
 * loadPaymentResults, which filters on that column alone.
 */
@Entity(tableName = "tbPaymentResult", primaryKeys = ["reqNid", "payMethodType"], indices = [Index("orderId")])
class PaymentResult(
    val reqNid: Long,
    val approvedNid: Long?,
    val vanCompanyId: Int,
    val vanCompanyName: String,
    val orderId: Long,
    val isDivision: Boolean,
    val tranNum: String,
    val tranType: String,
    val cardNum: String,
    val cardName: String,
    val cashReceiptNum: String,
    val cashReceiptType: Int,
    val totalAmount: Int,
    val tax: Int,
    val taxFreeCost: Int,
    val tip: Int,
    val installment: String,
    val resultCode: String,
    val resultMsg: String,
    val approvalNum: String,
    val approvalDate: String,
    val orgApprovalNum: String, //원승인번호
    val acquirerCode: String,
    val acquirerName: String,
    val tranSerialNum: String,
    val orderNum: String,
    val shopTid: String,
    val shop_biz_num: String,
    val shop_name: String,
    val shop_owner: String,
    val shop_address: String,
    val shop_tel: String,
    val payMethodType: Int,
    val payRequestType: Int,
) : Serializable {
    /**
     * Declared in the body rather than the constructor, so every instance starts at 1 whichever
     * constructor or invoke built it, and it changes only by assignment. equals, hashCode and
     * toString ignore it, so two results that differ only in status compare equal.
     */
    var status: Int = 1

    /**
     * SaveNoPaymentResultCoroutine names the arguments this way; they stand in the order of the
     * primary constructor, and the payment kind gives payMethodType.
     */
    @Ignore
    constructor(
        nid: Long, reqNid: Long?, vanCompany: Int, vanCompanyName: String, defaultCardCode: Long,
        isDivision: Boolean, orderingNumber: String, posId: String, reqNum: String, approvalNumber: String,
        approvalDate: String, status: Int, change: Int, payAmount: Int, vatAmount: Int, taxFreeAmount: Int,
        type: String, resultCode: String, resultMessage: String, accountNumber: String, accountPass: String,
        accountAmount: String, accountPaid: String, accountCharge: String, accountOwner: String,
        accountBankCode: String, account: String, cardNumber: String, cardPass: String,
        cardRegidentNumber: String, cardCode: String, cardName: String, paymentKind: PaymentMethodType,
        payRequestType: Int
    ) : this(
        nid, reqNid, vanCompany, vanCompanyName, defaultCardCode, isDivision, orderingNumber, posId, reqNum,
        approvalNumber, approvalDate, status, change, payAmount, vatAmount, taxFreeAmount, type, resultCode,
        resultMessage, accountNumber, accountPass, accountAmount, accountPaid, accountCharge, accountOwner,
        accountBankCode, account, cardNumber, cardPass, cardRegidentNumber, cardCode, cardName,
        paymentKind.code, payRequestType
    )

    // The request this result answers, and what a failure status means.
    val nid: Long get() = reqNid
    /**
     * These getters have no backing field and hold no state of their own. Each one re-reads its
     * snake_case constructor property, so shopName and shop_name always agree.
     */
    val shopBizNum: String get() = shop_biz_num
    val shopName: String get() = shop_name
    val shopOwner: String get() = shop_owner
    val shopTel: String get() = shop_tel
    /**
     * Computed on every read by passing the current status to PaymentStatus.fromCode, so it
     * follows any later assignment to status without being stored itself.
     */
    val paymentStatus: app.payment.viewmodel.PaymentStatus
        get() = app.payment.viewmodel.PaymentStatus.fromCode(status)

    /**
     * Equality covers all 34 constructor properties, not only the two key columns. Two results
     * with the same reqNid and payMethodType but different amounts are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check also rejects null; since the class is final, no subclass instance reaches
        // the field comparisons.
        if (other !is PaymentResult) return false

        // Id fields are compared first, so pairs that differ in request id return before any
        // string comparison.
        if (reqNid != other.reqNid) return false
        // approvedNid is nullable and != on Long? is null-aware: two null ids count as equal, and
        // null against a value counts as unequal.
        if (approvedNid != other.approvedNid) return false
        if (vanCompanyId != other.vanCompanyId) return false
        if (vanCompanyName != other.vanCompanyName) return false
        if (orderId != other.orderId) return false
        if (isDivision != other.isDivision) return false
        if (tranNum != other.tranNum) return false
        if (tranType != other.tranType) return false
        if (cardNum != other.cardNum) return false
        if (cardName != other.cardName) return false
        if (cashReceiptNum != other.cashReceiptNum) return false
        if (cashReceiptType != other.cashReceiptType) return false
        if (totalAmount != other.totalAmount) return false
        if (tax != other.tax) return false
        if (taxFreeCost != other.taxFreeCost) return false
        if (tip != other.tip) return false
        if (installment != other.installment) return false
        if (resultCode != other.resultCode) return false
        if (resultMsg != other.resultMsg) return false
        if (approvalNum != other.approvalNum) return false
        if (approvalDate != other.approvalDate) return false
        if (orgApprovalNum != other.orgApprovalNum) return false
        if (acquirerCode != other.acquirerCode) return false
        if (acquirerName != other.acquirerName) return false
        if (tranSerialNum != other.tranSerialNum) return false
        if (orderNum != other.orderNum) return false
        if (shopTid != other.shopTid) return false
        if (shop_biz_num != other.shop_biz_num) return false
        if (shop_name != other.shop_name) return false
        if (shop_owner != other.shop_owner) return false
        if (shop_address != other.shop_address) return false
        if (shop_tel != other.shop_tel) return false
        if (payMethodType != other.payMethodType) return false
        if (payRequestType != other.payRequestType) return false

        return true
    }

    /**
     * Mixes the same 34 properties as equals, in the same order, with the factor 31, so equal
     * results always hash alike; status stays out on both sides. Int arithmetic wraps on overflow
     * without error. Example with reqNid 5, approvedNid null and vanCompanyId 2: the value is 5,
     * then 31*5+0 = 155, then 31*155+2 = 4807.
     */
    override fun hashCode(): Int {
        var result = reqNid.hashCode()
        // A null approvedNid contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (approvedNid?.hashCode() ?: 0)
        result = 31 * result + vanCompanyId
        result = 31 * result + vanCompanyName.hashCode()
        result = 31 * result + orderId.hashCode()
        // The Boolean enters as 1 for true and 0 for false. Int properties are added as they are,
        // with no hashCode call.
        result = 31 * result + (if (isDivision) 1 else 0)
        result = 31 * result + tranNum.hashCode()
        result = 31 * result + tranType.hashCode()
        result = 31 * result + cardNum.hashCode()
        result = 31 * result + cardName.hashCode()
        result = 31 * result + cashReceiptNum.hashCode()
        result = 31 * result + cashReceiptType
        result = 31 * result + totalAmount
        result = 31 * result + tax
        result = 31 * result + taxFreeCost
        result = 31 * result + tip
        result = 31 * result + installment.hashCode()
        result = 31 * result + resultCode.hashCode()
        result = 31 * result + resultMsg.hashCode()
        result = 31 * result + approvalNum.hashCode()
        result = 31 * result + approvalDate.hashCode()
        result = 31 * result + orgApprovalNum.hashCode()
        result = 31 * result + acquirerCode.hashCode()
        result = 31 * result + acquirerName.hashCode()
        result = 31 * result + tranSerialNum.hashCode()
        result = 31 * result + orderNum.hashCode()
        result = 31 * result + shopTid.hashCode()
        result = 31 * result + shop_biz_num.hashCode()
        result = 31 * result + shop_name.hashCode()
        result = 31 * result + shop_owner.hashCode()
        result = 31 * result + shop_address.hashCode()
        result = 31 * result + shop_tel.hashCode()
        result = 31 * result + payMethodType
        result = 31 * result + payRequestType
        return result
    }

    /**
     * Lists the constructor properties in declaration order under their property names, snake_case
     * ones included. status and the derived getters such as nid and paymentStatus do not appear.
     */
    override fun toString(): String {
        return "PaymentResult(" +
                "reqNid=$reqNid, " +
                "approvedNid=$approvedNid, " +
                "vanCompanyId=$vanCompanyId, " +
                "vanCompanyName=$vanCompanyName, " +
                "orderId=$orderId, " +
                "isDivision=$isDivision, " +
                "tranNum=$tranNum, " +
                "tranType=$tranType, " +
                "cardNum=$cardNum, " +
                "cardName=$cardName, " +
                "cashReceiptNum=$cashReceiptNum, " +
                "cashReceiptType=$cashReceiptType, " +
                "totalAmount=$totalAmount, " +
                "tax=$tax, " +
                "taxFreeCost=$taxFreeCost, " +
                "tip=$tip, " +
                "installment=$installment, " +
                "resultCode=$resultCode, " +
                "resultMsg=$resultMsg, " +
                "approvalNum=$approvalNum, " +
                "approvalDate=$approvalDate, " +
                "orgApprovalNum=$orgApprovalNum, " +
                "acquirerCode=$acquirerCode, " +
                "acquirerName=$acquirerName, " +
                "tranSerialNum=$tranSerialNum, " +
                "orderNum=$orderNum, " +
                "shopTid=$shopTid, " +
                "shop_biz_num=$shop_biz_num, " +
                "shop_name=$shop_name, " +
                "shop_owner=$shop_owner, " +
                "shop_address=$shop_address, " +
                "shop_tel=$shop_tel, " +
                "payMethodType=$payMethodType, " +
                "payRequestType=$payRequestType" +
                ")"
    }

    /**
     * invoke takes the same 34 parameter types in the same order as the primary constructor, so
     * only the parameter names, not the types, show where each log field lands. For example, oid
     * becomes orderId and transactionType becomes payRequestType.
     */
    companion object {
        /**
         * Builds a result from a card-app log under the log's own field names (see
         * PaymentMissingLog.toPaymentRequest); each argument fills the constructor property in the same
         * position: cardBin the cash receipt number, cardKind the cash receipt type, acceptanceNumber the
         * original approval number, feeRate the serial number, barcodeMerSeq..issuerName the shop fields.
         */
        operator fun invoke(
            reqNid: Long, approvedNid: Long?, vanCompanyCode: Int, vanCompanyName: String, oid: Long,
            isDivisionPay: Boolean, tranNumber: String, tranType: String, cardNumber: String, cardName: String,
            cardBin: String, cardKind: Int, totalAmount: Int, tax: Int, taxFreeCost: Int, tip: Int,
            installment: String, resultCode: String, resultMsg: String, approvalNumber: String,
            approvalDate: String, acceptanceNumber: String, acquirerCode: String, acquirerName: String,
            feeRate: String, orderNumber: String, shopTid: String, barcodeMerSeq: String, useAmount: String,
            serviceAmount: String, issuerCode: String, issuerName: String, payMethodType: Int,
            transactionType: Int,
        ): PaymentResult = PaymentResult(
            reqNid, approvedNid, vanCompanyCode, vanCompanyName, oid, isDivisionPay, tranNumber, tranType,
            cardNumber, cardName, cardBin, cardKind, totalAmount, tax, taxFreeCost, tip, installment,
            resultCode, resultMsg, approvalNumber, approvalDate, acceptanceNumber, acquirerCode,
            acquirerName, feeRate, orderNumber, shopTid, barcodeMerSeq, useAmount, serviceAmount,
            issuerCode, issuerName, payMethodType, transactionType,
        )
    }
}
