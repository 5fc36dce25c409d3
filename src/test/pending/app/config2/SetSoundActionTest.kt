package app.config2

// Pending: ConfigViewModel extends app.binding.BaseViewModel, still staged (login).
import androidx.test.core.app.ApplicationProvider
import app.config.flow.RepositoryDependencies
import app.datastore.DataStoreManager
import app.feedback.SoundType
import driver.login.LoginInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ordertypes.SoundAlertType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings (issue 14, job 4): a sound chosen for an alert type is stored under the key its reader uses. */
@RunWith(RobolectricTestRunner::class)
class SetSoundActionTest {
    @Test
    fun chosenSoundIsReadBackForTheSameAlertTypeOnly() = runBlocking {
        val dsm = DataStoreManager(ApplicationProvider.getApplicationContext())
        val vm = ConfigViewModel(RepositoryDependencies(LoginInfo(), dsm))
        vm.selectedAlertMethod = SoundAlertType.SHARED_ORDER_ALERT
        SetSoundAction(vm, SoundType.SOUND_3)()
        dsm.shareCallOrderAlertSound.first { it == SoundType.SOUND_3.code }
        vm.collectTargetSound(SoundAlertType.SHARED_ORDER_ALERT)
        assertEquals(SoundType.SOUND_3, vm.soundFlow.first())
        assertEquals(false, dsm.orderAlertSound.value == SoundType.SOUND_3.code)
    }
}
