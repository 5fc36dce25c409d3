package infomsg

import app.withdraw.api.WithdrawApi
import backend.Backend
import backend.BackendTestClient
import driver.login.LoginInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import setting.withdraw.repository.WithdrawRepository
import withdrawsource.WithdrawHistoryDataSource

/**
 * Withdraw (issue 16) through the app's repository against the stand-in: the account and balance,
 * a request lowering the balance, and the request in the history. Pending: WithdrawApi extends the
 * staged app.binding.LegacyApi and request {} lives in the staged app/api/ApiRequest.kt.
 */
class WithdrawBackendTest {
    private val backend = Backend.start()
    private val client = BackendTestClient(backend).apply { login() }
    private val api = client.retrofit.create(WithdrawApi::class.java)
    private val repo = WithdrawRepository(LoginInfo(), api)

    @After fun stop() = backend.close()

    @Test fun requestLowersTheBalanceAndIsListed() = runBlocking {
        val before = repo.requestWithdrawData().first()
        val amount = 1000
        val answer = repo.requestWithdraw(before.bankName, before.accountNum, before.accountOwner, amount, "memo").first()
        assertEquals(before.remain - amount, answer.ret_val.toLong())
        assertEquals(before.remain - amount, repo.requestWithdrawData().first().remain)
        assertEquals(1, WithdrawHistoryDataSource(api).requestWithdrawHistory().first().size)
    }

    @Test fun requestBelowTheMinimumIsRefused() = runBlocking {
        val data = repo.requestWithdrawData().first()
        val tooMuch = (data.remain - data.remainMinimum + 1).toInt()
        val failed = runCatching { repo.requestWithdraw(data.bankName, data.accountNum, data.accountOwner, tooMuch, "").toList() }
        assertTrue(failed.isFailure)
    }
}
