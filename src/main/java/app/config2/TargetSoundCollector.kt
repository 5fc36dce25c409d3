/*
 * Reads the stored sound and vibration codes of an alert method passed in explicitly and emits
 * them into the view model's flows, without reading or changing selectedAlertMethod.
 * ConfigViewModel.collectTargetSound delegates to this class.
 */
package app.config2

import app.feedback.SoundType
import app.feedback.VibrationType
import ordertypes.SoundAlertType

/**
 * Loads the stored sound and vibration of the given alert method into the view model's flows.
 */
class TargetSoundCollector(
    private val alertMethod: SoundAlertType,
    private val viewModel: ConfigViewModel
) {
    /**
     * Unlike AlertMethodDataCollector, an unknown type such as INVALID_TYPE does not throw;
     * nothing is emitted, and the flows keep their last replayed values.
     */
    suspend operator fun invoke() {
        // For a matching type the sound is emitted before the vibration, so both come from the
        // same alert type. For example, SHARED_ORDER_ALERT reads shareCallOrderAlertSound and then
        // shareCallOrderAlertVibrate.
        when (alertMethod) {
            SoundAlertType.INDIVIDUAL_ORDER_ALERT -> {
                viewModel.soundFlow.emit(SoundType.fromCode(viewModel.repo.dataStoreManager.orderAlertSound.value.toInt()))
                viewModel.vibrationFlow.emit(
                    VibrationType.fromCode(
                        viewModel.repo.dataStoreManager.orderAlertVibrate.value.toInt()
                    )
                )
            }

            SoundAlertType.SHARED_ORDER_ALERT -> {
                viewModel.soundFlow.emit(
                    SoundType.fromCode(
                        viewModel.repo.dataStoreManager.shareCallOrderAlertSound.value.toInt()
                    )
                )
                viewModel.vibrationFlow.emit(
                    VibrationType.fromCode(
                        viewModel.repo.dataStoreManager.shareCallOrderAlertVibrate.value.toInt()
                    )
                )
            }

            SoundAlertType.COMPANY_ASSIGNED_ALERT -> {
                viewModel.soundFlow.emit(
                    SoundType.fromCode(
                        viewModel.repo.dataStoreManager.companyAssignedAlertSound.value.toInt()
                    )
                )
                viewModel.vibrationFlow.emit(
                    VibrationType.fromCode(
                        viewModel.repo.dataStoreManager.companyAssignedAlertVibrate.value.toInt()
                    )
                )
            }

            else -> {}
        }
    }
}
