/*
 * Calls SettlementRepository directly against a started backend, with no Android runtime, to load
 * the partner cards and count taps on them. Each repository call returns a function that is
 * invoked to give an APIParseResult, which ok unwraps.
 */
package infomsg

import backend.Backend
import backend.BackendTestClient
import banner.BannerApi
import driver.login.LoginInfo
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import settlement.SettlementRepository

/** Partners: the cards come from the stand-in and a tap is counted there. */
class PartnersBackendTest {
    private val backend = Backend.start()
    private val client = BackendTestClient(backend).apply { login() }
    private val repo = SettlementRepository(client.retrofit.create(BannerApi::class.java), LoginInfo())

    @After fun stop() = backend.close()

    /**
     * Unwraps a Success, or fails with the whole result in the message.
     */
    private fun <T> ok(r: APIParseResult<T>): T = (r as? APIParseResult.Success)?.data ?: throw AssertionError("$r")

    @Test fun partnerCardsLoadAndEachTapIsRecorded() = runBlocking {
        val partners = ok(repo.loadPartners()())
        assertTrue(partners.isNotEmpty())
        val id = partners.first().bannerId
        val first = ok(repo.updateClickCount(id)()).ret_val
        val second = ok(repo.updateClickCount(id)()).ret_val
        // Each tap raises the count by one, e.g. 4 and then 5.
        assertEquals(first + 1, second)
    }

    @Test fun tapOnAnUnknownPartnerFails() = runBlocking {
        // A negative id matches no partner, so the call gives Fail instead of throwing.
        assertTrue(repo.updateClickCount(-5)() is APIParseResult.Fail)
    }
}
