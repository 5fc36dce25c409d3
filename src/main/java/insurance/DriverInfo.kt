package insurance

import com.google.gson.annotations.SerializedName

data class DriverInfo(
    // 회사 이름
    @SerializedName("company_name")
    val companyName: String,
    // 회사 형태 코드
    @SerializedName("company_type_cd")
    val companyType: Int,
    // 드라이버 이름
    @SerializedName("driver_name")
    val driverName: String,
    // 은행명
    @SerializedName("account_bank_name")
    val accountBankName: String,
    // 계좌번호
    @SerializedName("account_number")
    val accountNumber: String,
    // 잔여 포인트
    @SerializedName("remain_point_amount")
    val remainPointAmount: Long,
    // 직접관리 신청 상태
    @SerializedName("direct_management_agreed")
    val dmAgreed: Int,
    // 보험 형태 코드
    @SerializedName("bohum_type_cd")
    val insuranceTypeCode: Int,
    // 보험 형태 이름
    @SerializedName("bohum_type_name")
    val insuranceTypeName: String,
    // 보험 가입 URL
    @SerializedName("bohum_api_join_url")
    val insuranceJoinUrl: String,
    // 보험 API KEY
    @SerializedName("bohum_api_key")
    val insuranceApiKey: String,
    // 보험 API 암호 키
    @SerializedName("bohum_api_cryp_key")
    val insuranceApiCryptKey: String,
    // 보험 데이터 암호 키
    @SerializedName("bohum_data_cryp_key")
    val insuranceDataCryptKey: String,
    // 보험 관련 상태 코드
    @SerializedName("bohum_state_cd")
    val insuranceStateCode: Int,
    // 보험 약관 URL
    @SerializedName("bohum_api_terms_url")
    val insuranceTermUrl: String,
    // 외부 드라이버 코드
    @SerializedName("extern_driver_cd")
    val insuranceDriverCode: String
)
