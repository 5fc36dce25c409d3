/*
 * Checks that a sound picked through SetSoundAction for the shared-order alert is stored in
 * DataStoreManager and read back, by a separate ConfigViewModel, only for that alert type. The
 * writing view model gets its alert type first, the action is invoked, and the test waits for the
 * stored code. A second view model then collects the sound for each type through soundFlow.
 */
package app.config2

import android.app.Application
import app.config.flow.RepositoryDependencies
import app.datastore.DataStoreManager
import app.feedback.SoundType
import driver.login.LoginInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import ordertypes.SoundAlertType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Settings: a sound chosen for an alert type is stored under the key its reader uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetSoundActionTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Koin is started with the application context before each test and stopped after it, so each
     * test gets a fresh global container.
     */
    @Before fun koin() { startKoin { androidContext(app) } }
    @After fun stop() = stopKoin()

    @Test
    fun chosenSoundIsReadBackForTheSameAlertTypeOnly() = runBlocking {
        val dsm = DataStoreManager(app)
        val vm = ConfigViewModel(RepositoryDependencies(LoginInfo(), dsm))
        // The alert type is set before the action runs; the assertions below show it decides which
        // stored key gets the sound.
        vm.selectedAlertMethod = SoundAlertType.SHARED_ORDER_ALERT
        SetSoundAction(vm, SoundType.SOUND_3)()
        // Waits up to 5 s until the stored shared-order sound equals SOUND_3's code, so the reads
        // below don't race the write.
        withTimeout(5000) { dsm.shareCallOrderAlertSound.first { it == SoundType.SOUND_3.code } }

        // A second view model over the same DataStoreManager shows the value comes from storage,
        // not from the writer's own state.
        val reader = ConfigViewModel(RepositoryDependencies(LoginInfo(), dsm))
        reader.collectTargetSound(SoundAlertType.SHARED_ORDER_ALERT)
        assertEquals(SoundType.SOUND_3, reader.soundFlow.first())
        reader.collectTargetSound(SoundAlertType.INDIVIDUAL_ORDER_ALERT)
        // The individual-order alert still reads SOUND_1, so the write touched only the
        // shared-order key.
        assertEquals(SoundType.SOUND_1, reader.soundFlow.first())
    }
}
