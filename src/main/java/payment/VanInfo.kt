/*
 * Carries VAN, terminal and shop settings as Gson reads them: each constructor property takes its
 * value from the snake_case JSON key named in its SerializedName annotation. Two of the fields are
 * private and the rest are public, and getter-only aliases expose some of them under further
 * names. equals, hashCode and toString cover all 14 constructor properties, the private ones
 * included, and none of the aliases.
 */
package payment

import com.google.gson.annotations.SerializedName

/**
 * remainCostAmount and customerTelNum are private, so code outside this class sees them only
 * through equals, hashCode and toString.
 */
class VanInfo (
    // 금액
    @SerializedName("customer_pay_remain_amount")
    private val remainCostAmount: Int,
    // 고객전화번호
    @SerializedName("customer_tel_num")
    private val customerTelNum: String,
    // 고객이메일주소
    @SerializedName("customer_email")
    val customerEmailAddress: String,
    // 밴사ID
    @SerializedName("van_company_id")
    val vanCompanyID: Int,
    // 밴사명
    @SerializedName("van_company_name")
    val vanCompanyName: String,
    // 단말기TID
    @SerializedName("van_tid")
    val shopTID: String,
    // 다운로드비밀번호
    @SerializedName("down_password_num")
    val downPasswordNum: String,
    // 회사사업자번호
    @SerializedName("company_biz_num")
    val companyBusinessNumber: String,
    // 회사VAN-TID
    @SerializedName("company_van_tid")
    val companyVanTID: String,
    // TMS:가맹점사업자등록번호
    @SerializedName("shop_biz_num")
    val shopBusinessNumber: String,
    // TMS:가맹점대표자명
    @SerializedName("shop_ceo_name")
    val shopCeoName: String,
    // TMS:가맹점전화번호
    @SerializedName("shop_tel_num")
    val shopTelNum: String,
    // TMS:가맹점주소
    @SerializedName("shop_address")
    val shopAddress: String,
    // TMS:가맹점상호
    @SerializedName("shop_name")
    val shopName: String
) {
    // Callers read these under their camel-case names.
    val vanCompanyId: Int get() = vanCompanyID
    /**
     * terminalId and shopTid both return shopTID, and vanCode and vanCompanyId both return
     * vanCompanyID, so each pair always agrees. None of these getters has a backing field, so none
     * is a field Gson would read or write.
     */
    val shopTid: String get() = shopTID
    val terminalId: String get() = shopTID
    val companyVanTid: String get() = companyVanTID
    val vanName: String get() = vanCompanyName
    val vanCode: Int get() = vanCompanyID

    /**
     * Compares every constructor property, the two private ones as well. All of them are declared
     * as non-null types, so each != is a plain value comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VanInfo) return false
        if (remainCostAmount != other.remainCostAmount) return false
        if (customerTelNum != other.customerTelNum) return false
        if (customerEmailAddress != other.customerEmailAddress) return false
        if (vanCompanyID != other.vanCompanyID) return false
        if (vanCompanyName != other.vanCompanyName) return false
        if (shopTID != other.shopTID) return false
        if (downPasswordNum != other.downPasswordNum) return false
        if (companyBusinessNumber != other.companyBusinessNumber) return false
        if (companyVanTID != other.companyVanTID) return false
        if (shopBusinessNumber != other.shopBusinessNumber) return false
        if (shopCeoName != other.shopCeoName) return false
        if (shopTelNum != other.shopTelNum) return false
        if (shopAddress != other.shopAddress) return false
        if (shopName != other.shopName) return false

        return true
    }

    /**
     * Starts from remainCostAmount itself rather than a hash of it, then folds in the other 13
     * properties with the factor 31, in the order equals checks them, so equal instances hash
     * alike. For remainCostAmount 1000, the next step gives 31000 plus the hash of customerTelNum.
     * Overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = remainCostAmount
        result = 31 * result + customerTelNum.hashCode()
        result = 31 * result + customerEmailAddress.hashCode()
        result = 31 * result + vanCompanyID
        result = 31 * result + vanCompanyName.hashCode()
        result = 31 * result + shopTID.hashCode()
        result = 31 * result + downPasswordNum.hashCode()
        result = 31 * result + companyBusinessNumber.hashCode()
        result = 31 * result + companyVanTID.hashCode()
        result = 31 * result + shopBusinessNumber.hashCode()
        result = 31 * result + shopCeoName.hashCode()
        result = 31 * result + shopTelNum.hashCode()
        result = 31 * result + shopAddress.hashCode()
        result = 31 * result + shopName.hashCode()
        return result
    }

    /**
     * Prints every constructor property under its Kotlin name, not its JSON key, and leaves the
     * aliases out.
     */
    override fun toString(): String {
        return "VanInfo(" +
                "remainCostAmount=$remainCostAmount, " +
                "customerTelNum=$customerTelNum, " +
                "customerEmailAddress=$customerEmailAddress, " +
                "vanCompanyID=$vanCompanyID, " +
                "vanCompanyName=$vanCompanyName, " +
                "shopTID=$shopTID, " +
                "downPasswordNum=$downPasswordNum, " +
                "companyBusinessNumber=$companyBusinessNumber, " +
                "companyVanTID=$companyVanTID, " +
                "shopBusinessNumber=$shopBusinessNumber, " +
                "shopCeoName=$shopCeoName, " +
                "shopTelNum=$shopTelNum, " +
                "shopAddress=$shopAddress, " +
                "shopName=$shopName" +
                ")"
    }
}
