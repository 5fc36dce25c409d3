package driverinfo

import app.notice.AdminContact
import insurance.DriverInfo
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.chart.model.StatisticsInfo

/** The driver's info (wda_Driver_InfoGet2), as a request block. */
class DriverInfoCoroutine(private val repository: DriverInfoRepository) : suspend () -> APIParseResult<DriverInfo> {
    override suspend fun invoke() = repository.getDriverInfo()
}

/** The company's admin contacts, as a request block. */
class AdminContactListCoroutine(private val repository: DriverInfoRepository) : suspend () -> APIParseResult<ArrayList<AdminContact>> {
    override suspend fun invoke() = repository.getAdminContactList()
}

/** Done-order statistics between two dates, one row a day (returnType 0) or a month (1). */
class StatisticsListCoroutine(
    private val repository: DriverInfoRepository,
    private val startDate: String,
    private val endDate: String,
    private val returnType: Int,
) : suspend () -> APIParseResult<ArrayList<StatisticsInfo>> {
    override suspend fun invoke() = repository.getCompleteOrderStatisticsDataList(startDate, endDate, returnType)
}
