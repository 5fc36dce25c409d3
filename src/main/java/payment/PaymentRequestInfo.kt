/*
 * PaymentRequestInfo is a sealed base for card and cash payment requests that Gson reads from
 * JSON. Each subclass receives the JSON values in its own prefixed private constructor properties
 * under @SerializedName and passes them up to the base constructor. Each subclass then overrides
 * every open base property with a getter over its private copy. The base properties are
 * @Transient, so Gson ignores them and does not see two fields claiming the same JSON name such as
 * "nid". The base adds aliases such as requestPrice and amount that read through the overridden
 * getters. Each subclass defines its own equals, hashCode and toString over its own fields.
 */
package payment

import com.google.gson.annotations.SerializedName

/**
 * The base constructor values go into transient backing fields, but every open property is
 * overridden in both subclasses, so reads always reach the subclass fields. isOld here is a plain
 * constructor parameter, not a property; each subclass exposes its own isOld.
 */
sealed class PaymentRequestInfo(
    @Transient
    open val nid: Long,
    @Transient
    open val oid: Long,
    @Transient
    open val payRequestType: Int,
    @Transient
    open val requestAmount: Int,
    @Transient
    open val taxFreeCost: Int,
    @Transient
    open val vanCompanyId: Int,
    @Transient
    open val vanCompanyName: String,
    @Transient
    open val approvedNid: Long?,
    @Transient
    open val approvalNumber: String?,
    @Transient
    open val approvalDate: String?,
    isOld: Boolean,
    @Transient
    open val regDatetime: String
) {
    // ParsePaymentResult reads the requested amount under this name.
    val requestPrice: Int get() = requestAmount

    // RefreshPaymentJob builds a failure record from the request under these names.
    val vanCompanyCode: Int get() = vanCompanyId
    /**
     * requestAmount is overridden, so this alias returns the subclass value. For example, a card
     * request whose JSON request_amount is 15000 gives amount 15000 through cardRequestAmount.
     */
    val amount: Int get() = requestAmount
    /**
     * Same dispatch through the overridden taxFreeCost, so it returns the parsed taxfree_cost
     * value.
     */
    val taxFreeAmount: Int get() = taxFreeCost

    /**
     * Card request read from JSON: every base value arrives in a card-prefixed private field, plus
     * an installment month count. record_state is bound to a Boolean, so the JSON value has to be
     * a boolean, or a string Gson can parse as one.
     */
    class CardPaymentRequestInfo(
        @SerializedName("nid")
        private val cardNid: Long,
        @SerializedName("oid")
        private val cardOid: Long,
        @SerializedName("pay_request_type")
        private val cardPayRequestType: Int,
        @SerializedName("request_amount")
        private val cardRequestAmount: Int,
        @SerializedName("taxfree_cost")
        private val cardTaxFreeCost: Int,
        @SerializedName("van_company_id")
        private val cardVanCompanyId: Int,
        @SerializedName("van_company_name")
        private val cardVanCompanyName: String,
        @SerializedName("approved_nid")
        private val cardApprovedNid: Long?,
        @SerializedName("approval_number")
        private val cardApprovalNumber: String?,
        @SerializedName("approval_date")
        private val cardApprovalDate: String?,
        @SerializedName("record_state")
        private val cardIsOld: Boolean,
        @SerializedName("reg_datetime")
        private val cardRegDatetime: String,
        @SerializedName("installment")
        private val cardInstallment: Int
    ) : PaymentRequestInfo(
        cardNid, cardOid, cardPayRequestType, cardRequestAmount,
        cardTaxFreeCost, cardVanCompanyId, cardVanCompanyName,
        cardApprovedNid, cardApprovalNumber, cardApprovalDate,
        cardIsOld, cardRegDatetime
    ) {
        /**
         * Each override reads the Gson-filled private field. When Gson builds the object without
         * running the constructor, the base backing fields stay at their defaults, and these
         * getters still return the parsed values.
         */
        override val nid: Long
            get() = cardNid

        override val oid: Long
            get() = cardOid

        override val payRequestType: Int
            get() = cardPayRequestType

        override val requestAmount: Int
            get() = cardRequestAmount

        override val taxFreeCost: Int
            get() = cardTaxFreeCost

        override val vanCompanyId: Int
            get() = cardVanCompanyId

        override val vanCompanyName: String
            get() = cardVanCompanyName

        override val approvedNid: Long?
            get() = cardApprovedNid

        override val approvalNumber: String?
            get() = cardApprovalNumber

        override val approvalDate: String?
            get() = cardApprovalDate

        override val regDatetime: String
            get() = cardRegDatetime

        /**
         * Raw month count from the JSON installment key.
         */
        val installment: Int
            get() = cardInstallment

        /**
         * Derived on every read from InstallmentPeriod.fromMonths, so it is neither stored nor
         * written back by Gson.
         */
        val installmentName: String
            get() = InstallmentPeriod.fromMonths(cardInstallment).label

        /**
         * Exposes record_state; it is not an override because the base declares no isOld property.
         */
        val isOld: Boolean
            get() = cardIsOld

        /**
         * A cash request is never equal to a card request, even with identical shared values,
         * because the type check fails first. Otherwise all 13 card fields must match, installment
         * included.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardPaymentRequestInfo) return false

            if (cardNid != other.cardNid) return false
            if (cardOid != other.cardOid) return false
            if (cardPayRequestType != other.cardPayRequestType) return false
            if (cardRequestAmount != other.cardRequestAmount) return false
            if (cardTaxFreeCost != other.cardTaxFreeCost) return false
            if (cardVanCompanyId != other.cardVanCompanyId) return false
            if (cardVanCompanyName != other.cardVanCompanyName) return false
            if (cardApprovedNid != other.cardApprovedNid) return false
            if (cardApprovalNumber != other.cardApprovalNumber) return false
            if (cardApprovalDate != other.cardApprovalDate) return false
            if (cardIsOld != other.cardIsOld) return false
            if (cardRegDatetime != other.cardRegDatetime) return false
            if (cardInstallment != other.cardInstallment) return false

            return true
        }

        /**
         * Uses the same order as equals. The Boolean folds in as 1 or 0, and each nullable value
         * adds 0 when null.
         */
        override fun hashCode(): Int {
            var result = cardNid.hashCode()
            result = 31 * result + cardOid.hashCode()
            result = 31 * result + cardPayRequestType
            result = 31 * result + cardRequestAmount
            result = 31 * result + cardTaxFreeCost
            result = 31 * result + cardVanCompanyId
            result = 31 * result + cardVanCompanyName.hashCode()
            result = 31 * result + (cardApprovedNid?.hashCode() ?: 0)
            result = 31 * result + (cardApprovalNumber?.hashCode() ?: 0)
            result = 31 * result + (cardApprovalDate?.hashCode() ?: 0)
            result = 31 * result + (if (cardIsOld) 1 else 0)
            result = 31 * result + cardRegDatetime.hashCode()
            result = 31 * result + cardInstallment
            return result
        }

        /**
         * The labels use the base property names, for example nid and oid, rather than the
         * card-prefixed field names.
         */
        override fun toString(): String {
            return "CardPaymentRequestInfo(" +
                    "nid=$cardNid, " +
                    "oid=$cardOid, " +
                    "payRequestType=$cardPayRequestType, " +
                    "requestAmount=$cardRequestAmount, " +
                    "taxFreeCost=$cardTaxFreeCost, " +
                    "vanCompanyId=$cardVanCompanyId, " +
                    "vanCompanyName=$cardVanCompanyName, " +
                    "approvedNid=$cardApprovedNid, " +
                    "approvalNumber=$cardApprovalNumber, " +
                    "approvalDate=$cardApprovalDate, " +
                    "isOld=$cardIsOld, " +
                    "regDatetime=$cardRegDatetime, " +
                    "installment=$cardInstallment)"
        }

    }

    /**
     * Cash request with the same shared layout as the card one. It adds cash_receipt_type and
     * cash_receipt_num, which are public and bound directly under those names.
     */
    class CashPaymentRequestInfo(
        @SerializedName("nid")
        private val cashNid: Long,
        @SerializedName("oid")
        private val cashOid: Long,
        @SerializedName("pay_request_type")
        private val cashPayRequestType: Int,
        @SerializedName("request_amount")
        private val cashRequestAmount: Int,
        @SerializedName("taxfree_cost")
        private val cashTaxFreeCost: Int,
        @SerializedName("van_company_id")
        private val cashVanCompanyId: Int,
        @SerializedName("van_company_name")
        private val cashVanCompanyName: String,
        @SerializedName("approved_nid")
        private val cashApprovedNid: Long?,
        @SerializedName("approval_number")
        private val cashApprovalNumber: String?,
        @SerializedName("approval_date")
        private val cashApprovalDate: String?,
        @SerializedName("record_state")
        private val cashIsOld: Boolean,
        @SerializedName("reg_datetime")
        private val cashRegDatetime: String,
        @SerializedName("cash_receipt_type")
        val cashReceiptType: Int,
        @SerializedName("cash_receipt_num")
        val cashReceiptNum: String
    ) : PaymentRequestInfo(
        cashNid, cashOid, cashPayRequestType, cashRequestAmount,
        cashTaxFreeCost, cashVanCompanyId, cashVanCompanyName,
        cashApprovedNid, cashApprovalNumber, cashApprovalDate,
        cashIsOld, cashRegDatetime
    ) {
        /**
         * These overrides read the cash-prefixed fields for the same reason as in the card class.
         */
        override val nid: Long
            get() = cashNid

        override val oid: Long
            get() = cashOid

        override val payRequestType: Int
            get() = cashPayRequestType

        override val requestAmount: Int
            get() = cashRequestAmount

        override val taxFreeCost: Int
            get() = cashTaxFreeCost

        override val vanCompanyId: Int
            get() = cashVanCompanyId

        override val vanCompanyName: String
            get() = cashVanCompanyName

        override val approvedNid: Long?
            get() = cashApprovedNid

        override val approvalNumber: String?
            get() = cashApprovalNumber

        override val approvalDate: String?
            get() = cashApprovalDate

        override val regDatetime: String
            get() = cashRegDatetime

        /**
         * Computed from CashReceiptType.fromCode on each read; not stored.
         */
        val cashReceiptTypeName: String
            get() = CashReceiptType.fromCode(cashReceiptType).label

        /**
         * Exposes record_state; the base has no isOld property to override.
         */
        val isOld: Boolean
            get() = cashIsOld

        // The receipt fields under the names a failure record reads them by.
        val receiptType: Int get() = cashReceiptType
        /**
         * Returns cash_receipt_num unchanged.
         */
        val identityNumber: String get() = cashReceiptNum

        /**
         * All 14 cash fields must match, both receipt fields included, and a card request never
         * passes the type check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CashPaymentRequestInfo) return false

            if (cashNid != other.cashNid) return false
            if (cashOid != other.cashOid) return false
            if (cashPayRequestType != other.cashPayRequestType) return false
            if (cashRequestAmount != other.cashRequestAmount) return false
            if (cashTaxFreeCost != other.cashTaxFreeCost) return false
            if (cashVanCompanyId != other.cashVanCompanyId) return false
            if (cashVanCompanyName != other.cashVanCompanyName) return false
            if (cashApprovedNid != other.cashApprovedNid) return false
            if (cashApprovalNumber != other.cashApprovalNumber) return false
            if (cashApprovalDate != other.cashApprovalDate) return false
            if (cashIsOld != other.cashIsOld) return false
            if (cashRegDatetime != other.cashRegDatetime) return false
            if (cashReceiptType != other.cashReceiptType) return false
            if (cashReceiptNum != other.cashReceiptNum) return false

            return true
        }

        /**
         * Uses the same field order as equals, with null values and the Boolean folded exactly as
         * in the card class.
         */
        override fun hashCode(): Int {
            var result = cashNid.hashCode()
            result = 31 * result + cashOid.hashCode()
            result = 31 * result + cashPayRequestType
            result = 31 * result + cashRequestAmount
            result = 31 * result + cashTaxFreeCost
            result = 31 * result + cashVanCompanyId
            result = 31 * result + cashVanCompanyName.hashCode()
            result = 31 * result + (cashApprovedNid?.hashCode() ?: 0)
            result = 31 * result + (cashApprovalNumber?.hashCode() ?: 0)
            result = 31 * result + (cashApprovalDate?.hashCode() ?: 0)
            result = 31 * result + (if (cashIsOld) 1 else 0)
            result = 31 * result + cashRegDatetime.hashCode()
            result = 31 * result + cashReceiptType
            result = 31 * result + cashReceiptNum.hashCode()
            return result
        }

        /**
         * The last label, cashReceiptNumber, differs from the property name cashReceiptNum.
         */
        override fun toString(): String {
            return "CashPaymentRequestInfo(" +
                    "nid=$cashNid, " +
                    "oid=$cashOid, " +
                    "payRequestType=$cashPayRequestType, " +
                    "requestAmount=$cashRequestAmount, " +
                    "taxFreeCost=$cashTaxFreeCost, " +
                    "vanCompanyId=$cashVanCompanyId, " +
                    "vanCompanyName=$cashVanCompanyName, " +
                    "approvedNid=$cashApprovedNid, " +
                    "approvalNumber=$cashApprovalNumber, " +
                    "approvalDate=$cashApprovalDate, " +
                    "isOld=$cashIsOld, " +
                    "regDatetime=$cashRegDatetime, " +
                    "cashReceiptType=$cashReceiptType, " +
                    "cashReceiptNumber=$cashReceiptNum)"
        }
    }
}

// Callers import the two request kinds from the package itself.
typealias CardPaymentRequestInfo = PaymentRequestInfo.CardPaymentRequestInfo
/**
 * The aliases name the same nested classes, so is-checks and Gson type references written with
 * either name match the same objects.
 */
typealias CashPaymentRequestInfo = PaymentRequestInfo.CashPaymentRequestInfo
