package maps

import app.viewmodels.AppGraph
import app.lanvonex.LanvoNexRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebugTmp {
    private val graph = AppGraph().also { startFirebase() }
    @After fun tearDown() = graph.close()
    @Test fun t() {
        listOf(9001L, 9002L, 9003L, 9004L).forEach { graph.storeOrder(it) }
        val repo = graph.koin.get<LanvoNexRepository>()
        println("R1 " + runBlocking { repo.requestLanvoNex(9001).first() })
        println("ST " + graph.backend.state.orderCopy(9001))
    }
}
