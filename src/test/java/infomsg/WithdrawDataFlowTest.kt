package infomsg

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.setting.withdraw.request.model.WithdrawData
import org.junit.Assert.assertEquals
import org.junit.Test
import setting.withdraw.repository.WithdrawDataFlow

/** Withdraw: only a complete account on file reaches the form; without one the screen offers the admin contacts. */
class WithdrawDataFlowTest {
    @Test fun incompleteAccountsAreHeldBack() = runBlocking {
        val complete = WithdrawData(81, "하나은행", "123-456", "홍길동", 50000, 10000)
        val out = WithdrawDataFlow(
            flowOf(WithdrawData(), complete.copy(accountNum = ""), complete.copy(accountOwner = ""), complete)
        ).toList()
        assertEquals(listOf(complete), out)
    }
}
