/*
 * Checks the chat cache DAO on a fresh in-memory LocalDatabase under Robolectric. Two messages
 * from one target are stored and the target list is built from them. Unread counts then follow the
 * recorded last access, and deleting old messages leaves that target listed as having none. Each
 * assertion depends on the DAO calls before it, so the steps must run in this order.
 */
package chat

import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.base.LocalDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Unread counts follow each chat target's last access; targets come from the stored messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocalDatabase::class.java).build()
    private val dao = db.cacheDao()

    @After fun close() = db.close()

    /**
     * Every message shares driver 3 and target 9 of type 2, so both belong to one target; only the
     * id and the time differ.
     */
    private fun message(nid: Long, time: String) =
        Message(nid = nid, driverID = 3, targetID = 9, targetName = "Shop", targetType = 2, messageType = 0,
            message = "m$nid", regDateTime = time, regUserName = "Shop")

    @Test
    fun unreadCountsMessagesAfterTheTargetsLastAccess() = runBlocking(Dispatchers.IO) {
        dao.insertAll(listOf(message(1, "2024-01-01 10:00:00.000"), message(2, "2024-01-01 11:00:00.000")))
        dao.makeNewTargetDataList(3)
        assertEquals("Shop", dao.getTarget(2, 9)!!.name)
        assertEquals(2, dao.countUnread(3))

        // Here the id comes before the type, the reverse of getTarget. The 10:30 access falls
        // between the two messages, so only the 11:00 one stays unread: 2 becomes 1.
        dao.updateLastAccessDateTime(9, 2, "2024-01-01 10:30:00.000")
        assertEquals(1, dao.countUnread(3))
        assertEquals("2024-01-01 11:00:00.000", dao.getLastMessageDateTime())

        // The cutoff is the next midnight, later than both messages, so both go; target 9 of type
        // 2 stays, and the pair reads type to id.
        dao.deleteOldMessage("2024-01-02 00:00:00.000")
        assertEquals(listOf(2 to 9L), dao.getTargetsWithoutMessages())
    }
}
