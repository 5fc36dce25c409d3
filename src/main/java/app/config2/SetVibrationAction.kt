/*
 * Applies a vibration the user picked, in the same way as the sound action: the vibration flow is
 * updated first so the screen reflects it, then the code is written under the selected alert
 * method's vibrate key.
 */
package app.config2

import app.datastore.DataStoreManager
import app.feedback.VibrationType
import ordertypes.SoundAlertType

class SetVibrationAction(
    private val viewModel: ConfigViewModel,
    private val vibration: VibrationType
) {

    /**
     * Use Case: Save the user's selected vibration settings
     */
    suspend operator fun invoke() {

        viewModel.vibrationFlow.emit(vibration)

        // Each alert type has its own vibrate key; for any other selection, such as INVALID_TYPE,
        // only the flow is updated and no preference is written.
        when (viewModel.selectedAlertMethod) {
            SoundAlertType.INDIVIDUAL_ORDER_ALERT -> viewModel.repo.dataStoreManager.writeToPreference(
                DataStoreManager.Settings2.PreferenceKeys.orderAlertVibrateKey,
                vibration.code
            )

            SoundAlertType.SHARED_ORDER_ALERT -> viewModel.repo.dataStoreManager.writeToPreference(
                DataStoreManager.Settings2.PreferenceKeys.shareCallOrderAlertVibrateKey,
                vibration.code
            )

            SoundAlertType.COMPANY_ASSIGNED_ALERT -> viewModel.repo.dataStoreManager.writeToPreference(
                DataStoreManager.Settings2.PreferenceKeys.companyAssignedAlertVibrateKey,
                vibration.code
            )

            else -> {}
        }
    }
}
