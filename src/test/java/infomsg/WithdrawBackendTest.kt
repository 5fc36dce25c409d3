package infomsg

import app.withdraw.api.WithdrawApi
import backend.Backend
import backend.BackendTestClient
import driver.login.LoginInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import setting.withdraw.repository.WithdrawRepository

/**
 * Withdraw through the app's repository against the stand-in: a request that would leave
 * less than the minimum is refused by the server (the screen's own checks: withdraw.WithdrawScreenTest).
 */
class WithdrawBackendTest {
    private val backend = Backend.start()
    private val client = BackendTestClient(backend).apply { login() }
    private val api = client.retrofit.create(WithdrawApi::class.java)
    private val repo = WithdrawRepository(LoginInfo(), api)

    @After fun stop() = backend.close()

    @Test fun requestBelowTheMinimumIsRefused() = runBlocking {
        val data = repo.requestWithdrawData().first()
        val tooMuch = (data.remain - data.remainMinimum + 1).toInt()
        val failed = runCatching { repo.requestWithdraw(data.bankName, data.accountNum, data.accountOwner, tooMuch, "").toList() }
        assertTrue(failed.isFailure)
    }
}
