/*
 * Wraps InsuranceApi calls for driver data, passing fixed leading arguments to each call and
 * returning its suspend result as is; only the admin contact lookup reads LoginInfo, using its
 * shiftId as the company id.
 */
package driverinfo

import driver.login.LoginInfo
import insurance.InsuranceApi

class DriverInfoRepository(
    private val loginInfo: LoginInfo,
    private val api: InsuranceApi,
) {
    suspend fun getDriverInfo() = api.getDriverInfo(0, "wda_Driver_InfoGet2")

    /**
     * The terms value goes through as the type argument.
     */
    suspend fun saveInsuranceApproveInfo(terms: Int) =
        api.saveInsuranceType(
            element = 0,
            aesEncryptedData = "wda_Driver_BohumTerms_Approval",
            type = terms,
        )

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

    suspend fun getAdminContactList() = api.getCompanyUserList(companyId = loginInfo.shiftId)
}
