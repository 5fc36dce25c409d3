/*
 * Checks the boilerplate queries of the cache DAO against an in-memory Room database. Two entries
 * are inserted as a batch and one is inserted alone as deletable. Deleting server boilerplates
 * must then leave only the deletable one, and deleting that must empty the list.
 */
package infomsg

import androidx.room.Room
import chat.ChatTargetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.base.LocalDatabase
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Boilerplates: the settings list follows tbBoilerplate; a server refresh keeps the driver's own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoilerplateDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocalDatabase::class.java).build()
    private val dao = db.cacheDao()

    @After fun close() = db.close()

    /**
     * Runs on Dispatchers.IO because Room refuses queries on the main thread by default.
     */
    @Test fun serverRefreshKeepsTheDriversOwnAndDeleteRemovesOne() = runBlocking(Dispatchers.IO) {
        dao.insertBoilerplates(listOf(BoilerplateData("도착했습니다"), BoilerplateData("출발합니다", ChatTargetType.TYPE_SHOP)))
        dao.insertBoilerplate(BoilerplateData("잠시만요", ChatTargetType.TYPE_CUSTOMER, isDeletable = true))
        // first() takes the list the flow currently emits, so each assertion sees the table right
        // after the step before it.
        assertEquals(3, dao.observeBoilerplates().first().size)

        dao.deleteServerBoilerplates()
        val left = dao.observeBoilerplates().first()
        // The two entries inserted without isDeletable are gone, and the one inserted with
        // isDeletable = true remains with its customer target.
        assertEquals(listOf("잠시만요"), left.map { it.message })
        assertEquals(ChatTargetType.TYPE_CUSTOMER, left.single().targetType)

        dao.deleteBoilerplate(left.single())
        assertEquals(0, dao.observeBoilerplates().first().size)
    }
}
