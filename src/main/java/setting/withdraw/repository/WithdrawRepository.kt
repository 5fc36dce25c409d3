/*
 * Wraps withdraw API calls in request flows. Admin contacts are fetched by the login's shiftId,
 * and withdraw data is filtered through WithdrawDataFlow. A withdraw submission sends the account
 * details and amount.
 */
package setting.withdraw.repository

import app.withdraw.api.WithdrawApi
import app.api.request
import driver.login.LoginInfo
import ui.orEmpty

class WithdrawRepository(
    private val loginInfo: LoginInfo,
    private val api: WithdrawApi,
) {
    fun requestAdminContactList() = request { api.getCompanyUserList(companyId = loginInfo.shiftId) }
    fun requestWithdrawData() =
        WithdrawDataFlow(request { api.fetchWithdrawData(0, command = "wda_CashPointRequest_Info2") })

    fun requestWithdraw(
        bankCode: String,
        accountNumber: String,
        accountOwner: String,
        amount: Int,
        withdrawData: String?,
    ) = request {
        // The bank code, account number and owner are passed through as given, with no checks
        // here.
        api.requestWithdraw(
            0,
            command = "wda_CashPointRequest_ObjSave",
            WBANK_CODE = bankCode,
            WBANK_NUM = accountNumber,
            WBANK_OWNER = accountOwner,
            WTOTAL_AMOUNT = amount,
            WWEB_MEMO = withdrawData.orEmpty(),
        )
    }
}
