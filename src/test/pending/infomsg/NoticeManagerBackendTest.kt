package infomsg

import app.api.NoticeApi
import app.notice2.NoticeManager
import backend.Backend
import backend.BackendTestClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Notices (issue 17, job 4) through the app's NoticeManager against the stand-in: the list with
 * the asked-for notice opened, the unread count, and reading one lowering it. Pending: NoticeManager
 * uses the staged request {} (app/api/ApiRequest.kt).
 */
class NoticeManagerBackendTest {
    private val backend = Backend.start()
    private val client = BackendTestClient(backend).apply { login() }
    private val manager = NoticeManager(client.retrofit.create(NoticeApi::class.java))

    @After fun stop() = backend.close()

    @Test fun listOpensTheAskedNoticeAndReadingLowersTheUnreadCount() = runBlocking {
        manager.requestNoticeList(-1, null)
        val unread = manager.notices.value.filter { it.isRead == 0 }
        assertTrue(unread.isNotEmpty())
        assertEquals(unread.size, manager.unreadCount.value)

        manager.requestNoticeList(unread.first().id, null)
        assertTrue(manager.notices.value.first { it.id == unread.first().id }.isOpen)

        manager.read(unread.first(), null)
        assertEquals(unread.size - 1, manager.unreadCount.value)
    }
}
