/*
 * Applies a sound the user picked: it updates the view model's sound flow at once, then stores the
 * sound's code under the preference key of the selected alert method.
 */
package app.config2

import app.datastore.DataStoreManager
import app.feedback.SoundType
import ordertypes.SoundAlertType

class SetSoundAction(private val viewModel: ConfigViewModel, private val sound: SoundType) {

    /**
     * Use Case: Saves the user's selected sound
     */
    suspend operator fun invoke() {

        viewModel.soundFlow.emit(sound)

        // With no matching alert type selected, the flow still changes but nothing is written, so
        // the choice is not kept.
        when (viewModel.selectedAlertMethod) {
            SoundAlertType.INDIVIDUAL_ORDER_ALERT -> viewModel.repo.dataStoreManager.writeToPreference(
                DataStoreManager.Settings2.PreferenceKeys.orderAlertSoundKey,
                sound.code
            )

            SoundAlertType.SHARED_ORDER_ALERT -> viewModel.repo.dataStoreManager.writeToPreference(
                DataStoreManager.Settings2.PreferenceKeys.shareCallOrderAlertSoundKey,
                sound.code
            )

            SoundAlertType.COMPANY_ASSIGNED_ALERT -> viewModel.repo.dataStoreManager.writeToPreference(
                DataStoreManager.Settings2.PreferenceKeys.companyAssignedAlertSoundKey,
                sound.code
            )

            else -> {}
        }
    }
}
