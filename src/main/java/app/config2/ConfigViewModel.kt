/*
 * Holds the state shared by the alert settings use cases: the selected alert method and two
 * replaying flows for sound and vibration, which the collector and action classes fill after
 * receiving this view model. Confirm and cancel are forwarded as view events.
 */
package app.config2

import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.binding.NavigateCommand
import app.config.flow.RepositoryDependencies
import app.feedback.SoundPlayer
import app.feedback.SoundType
import app.feedback.VibrationController
import app.feedback.VibrationType
import org.koin.java.KoinJavaComponent.inject
import kotlinx.coroutines.flow.MutableSharedFlow
import ordertypes.SoundAlertType

class ConfigViewModel constructor(
    @JvmField
    internal val repo: RepositoryDependencies
) : BaseViewModel(),

    ActionCallback {

    // dependency injection
    val settingsRepository: SoundPlayer by inject(SoundPlayer::class.java)
    /**
     * Both are resolved lazily through Koin, on first access rather than at construction.
     */
    val pushSettings: VibrationController by inject(VibrationController::class.java)

    internal var selectedAlertMethod: SoundAlertType = SoundAlertType.INVALID_TYPE

    /**
     * With replay = 1, a collector that subscribes after an emit still receives the latest value.
     */
    internal val soundFlow = MutableSharedFlow<SoundType>(replay = 1)
    internal val vibrationFlow = MutableSharedFlow<VibrationType>(replay = 1)

    // Loads the stored sound and vibration of one alert type, or of the selected one.
    suspend fun collectTargetSound(alertMethod: SoundAlertType) = TargetSoundCollector(alertMethod, this)()
    suspend fun collectAlertMethods() = AlertMethodDataCollector(this)()

    override fun onConfirm() = emitViewEvent(NavigateCommand(-1, null))
    override fun onCancel() = emitViewEvent(1)

}
