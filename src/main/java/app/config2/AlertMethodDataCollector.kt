/*
 * Reads the stored sound and vibration codes for the view model's currently selected alert method
 * and emits them as SoundType and VibrationType into the view model's replaying flows, so the
 * settings screen shows the saved choices. Sound is resolved and emitted before vibration.
 */
package app.config2

import app.feedback.SoundType
import app.feedback.VibrationType
import ordertypes.SoundAlertType

/**
 * Use Case: Collect the data required for Base Alert Method Settings Screen
 */
class AlertMethodDataCollector(private val viewModel: ConfigViewModel) {

    suspend operator fun invoke() {

        // Collect and store sound info
        val soundType = when (viewModel.selectedAlertMethod) {
            // Each alert type maps to its own pair of stored codes. Any other selection, including
            // the INVALID_TYPE default of selectedAlertMethod, throws, so that field must be set
            // before invoking.
            SoundAlertType.INDIVIDUAL_ORDER_ALERT -> SoundType.fromCode(viewModel.repo.dataStoreManager.orderAlertSound.value.toInt())
            SoundAlertType.SHARED_ORDER_ALERT -> SoundType.fromCode(viewModel.repo.dataStoreManager.shareCallOrderAlertSound.value.toInt())
            SoundAlertType.COMPANY_ASSIGNED_ALERT -> SoundType.fromCode(viewModel.repo.dataStoreManager.companyAssignedAlertSound.value.toInt())
            else -> throw Exception()
        }
        viewModel.soundFlow.emit(soundType)

        // Collect and store vibration info
        val vibrationType = when (viewModel.selectedAlertMethod) {
            SoundAlertType.INDIVIDUAL_ORDER_ALERT -> VibrationType.fromCode(viewModel.repo.dataStoreManager.orderAlertVibrate.value.toInt())
            SoundAlertType.SHARED_ORDER_ALERT -> VibrationType.fromCode(viewModel.repo.dataStoreManager.shareCallOrderAlertVibrate.value.toInt())
            SoundAlertType.COMPANY_ASSIGNED_ALERT -> VibrationType.fromCode(viewModel.repo.dataStoreManager.companyAssignedAlertVibrate.value.toInt())
            else -> throw Exception()
        }
        viewModel.vibrationFlow.emit(vibrationType)
    }
}
