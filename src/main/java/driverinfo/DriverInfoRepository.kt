package driverinfo

import driver.login.LoginInfo
import insurance.InsuranceApi

class DriverInfoRepository(
    private val loginInfo: LoginInfo,
    private val api: InsuranceApi,
) {
    suspend fun getDriverInfo() = api.getDriverInfo(doneOrderCount = 0, method = "wda_Driver_InfoGet2")

    suspend fun saveInsuranceApproveInfo(terms: Int) =
        api.saveInsuranceType(
            doneOrderCount = 0,
            method = "wda_Driver_BohumTerms_Approval",
            terms = terms,
        )

    /**
     * Positional call: the leading 0 fills the first slot, while the caller's doneOrderCount goes
     * last, after the date range.
     */
    suspend fun getCompleteOrderStatisticsDataList(
        startDate: String,
        endDate: String,
        doneOrderCount: Int,
    ) = api.getStatistics(
        0,
        "wda_Driver_GetDrivingStatisticsDoneOrderInfo",
        startDate,
        endDate,
        doneOrderCount,
    )

    /**
     * Contacts are looked up by the shiftId in loginInfo.
     */
    suspend fun getAdminContactList() = api.getCompanyUserContact(loginInfo.shiftId)
}
