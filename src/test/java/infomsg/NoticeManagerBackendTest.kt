/*
 * Runs NoticeManager against a backend started per test, through the Retrofit API of a client that
 * logs in. onMain starts the test body on Dispatchers.Main and, since Robolectric's main looper
 * does not run by itself, idles it every 5 ms until the job ends or 10 seconds pass, then awaits
 * it so a failure inside is thrown again. The body calls the manager in sequence and reads its
 * notices and unreadCount right after each call.
 */
package infomsg

import android.app.Application
import android.os.Looper
import app.api.NoticeApi
import app.notice2.NoticeManager
import backend.Backend
import backend.BackendTestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Notices through the app's NoticeManager against the stand-in: the list with
 * the asked-for notice opened, the unread count, and reading one lowering it. The manager hands
 * its callbacks to the main thread, so the test runs there and turns the main looper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeManagerBackendTest {
    private val backend = Backend.start()
    private val client = BackendTestClient(backend).apply { login() }
    private val manager = NoticeManager(client.retrofit.create(NoticeApi::class.java))

    @After fun stop() = backend.close()

    private fun onMain(block: suspend CoroutineScope.() -> Unit) {
        // async rather than launch keeps a failure in the Deferred so that await throws it again.
        val job = CoroutineScope(Dispatchers.Main).async(block = block)
        val end = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        // Fails the test instead of awaiting a job that never finished.
        assertTrue("timed out", job.isCompleted)
        runBlocking { job.await() }
    }

    @Test fun listOpensTheAskedNoticeAndReadingLowersTheUnreadCount() = onMain {
        // Counts completion callbacks; two of the calls below pass one, so 2 is expected at the
        // end.
        var completed = 0
        manager.requestNoticeList(-1) { completed++ }
        // isRead is an Int flag, with 0 meaning unread.
        val unread = manager.notices.value.filter { it.isRead == 0 }
        assertTrue(unread.isNotEmpty())
        assertEquals(unread.size, manager.unreadCount.value)

        // Asking for a notice id opens that notice in the list.
        manager.requestNoticeList(unread.first().id, null)
        assertTrue(manager.notices.value.first { it.id == unread.first().id }.isOpen)

        manager.read(manager.notices.value.first { it.id == unread.first().id }) { completed++ }
        // Reading one notice lowers the count by exactly one, e.g. 3 unread become 2.
        assertEquals(unread.size - 1, manager.unreadCount.value)
        assertEquals(2, completed)
    }
}
