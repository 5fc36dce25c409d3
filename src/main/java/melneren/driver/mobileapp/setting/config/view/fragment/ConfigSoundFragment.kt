/*
 * Acts as the top sound settings screen. A row tap goes through onSoundSelected, which records the
 * chosen alert type, restarts target-sound collection and opens the sound list screen. Each
 * onResume rebuilds the three rows' sound and vibration summaries from storage, so choices made on
 * the list screen show on return. Switch rows are restored from the data store manager and wired
 * to indexed listeners once per view.
 */
package melneren.driver.mobileapp.setting.config.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.binding.BindingFragment
import app.binding.CoroutineErrorHandlers
import app.binding2.SoundSettingBinding
import app.config2.ConfigViewModel
import app.feedback.SoundType
import app.feedback.VibrationType
import app.settings.listeners.ConfigSoundClickListener
import app.settings.listeners.ConfigSoundMediaSwitchClickListener
import app.settings.listeners.ConfigSoundSwitchClickListener
import app.widget.textfield.ActionClickListener
import herodv.melneren.driver.mobileapp.R
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ordertypes.SoundAlertType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConfigSoundFragment : BindingFragment<SoundSettingBinding>() {
    override val layoutResId: Int = R.layout.fragment_config_sound
    val viewModel: ConfigViewModel by sharedViewModel(clazz = ConfigViewModel::class)
    /**
     * Holds the last collection started by onSoundSelected, so a new selection can cancel it; it
     * is null until the first selection.
     */
    private var targetSoundJob: Job? = null

    /**
     * The order matters: the sound list screen reads selectedAlertMethod for its header, so the
     * value must be set before navigate runs.
     */
    fun onSoundSelected(soundType: SoundAlertType) {
        viewModel.selectedAlertMethod = soundType
        targetSoundJob?.cancel()
        // viewModelScope, not the view's scope, keeps this collection running while this
        // fragment's view is replaced by the list screen; it ends only on the next cancel here or
        // when the view model is cleared.
        targetSoundJob = viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            viewModel.collectTargetSound(soundType)
        }
        findNavController().navigate(R.id.actionSoundToSoundList, null)
    }

    override fun onResume() {
        super.onResume()
        val dsm = viewModel.repo.dataStoreManager
        // Each summary joins a sound label and a vibration label looked up from stored codes, for
        // example labels A and B give "A, B"; %s is not locale-sensitive, so Locale.KOREA changes
        // nothing here.
        binding.companyAssignedSoundToggle.icExpendMore.text = java.lang.String.format(
            Locale.KOREA,
            "%s, %s",
            SoundType.fromCode(dsm.orderAlertSound.value).label,
            VibrationType.fromCode(dsm.orderAlertVibrate.value).label
        )
        binding.baseHeaderToggle.icExpendMore.text = java.lang.String.format(
            Locale.KOREA,
            "%s, %s",
            SoundType.fromCode(dsm.companyAssignedAlertSound.value).label,
            VibrationType.fromCode(dsm.companyAssignedAlertVibrate.value).label
        )
        binding.orderAlertSoundToggle.icExpendMore.text = java.lang.String.format(
            Locale.KOREA,
            "%s, %s",
            SoundType.fromCode(dsm.shareCallOrderAlertSound.value).label,
            VibrationType.fromCode(dsm.shareCallOrderAlertVibrate.value).label
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // orderAlertSoundToggle uses ActionClickListener 7, while the other two rows use
        // ConfigSoundClickListener 0 and 1.
        binding.companyAssignedSoundToggle.root.setOnClickListener(ConfigSoundClickListener(this, 0))
        binding.baseHeaderToggle.root.setOnClickListener(ConfigSoundClickListener(this, 1))
        binding.orderAlertSoundToggle.root.setOnClickListener(ActionClickListener(this, 7))
        // Switches are restored before their listeners are set; ConfigSoundSwitchClickListener is
        // used with 0 and 1, as is ConfigSoundMediaSwitchClickListener.
        binding.ttsContinuityToggle.switchView.isChecked = viewModel.repo.dataStoreManager.isUseTtsNewOrder()
        binding.ttsContinuityToggle.root.setOnClickListener(ConfigSoundSwitchClickListener(binding.ttsContinuityToggle, this, 0))
        binding.useTtsToggle.switchView.isChecked = viewModel.repo.dataStoreManager.isUseTtsOrderChange()
        binding.useTtsToggle.root.setOnClickListener(ConfigSoundMediaSwitchClickListener(binding.useTtsToggle, this, 0))
        binding.mediaSoundToggle.switchView.isChecked = viewModel.repo.dataStoreManager.ttsContinuity.value
        binding.mediaSoundToggle.root.setOnClickListener(ConfigSoundSwitchClickListener(binding.mediaSoundToggle, this, 1))
        // Both the description and the switch read isSoundFromMedia once, when the view is
        // created.
        binding.shareCallOrderSoundToggle.setOptionDescription(
            if (viewModel.repo.dataStoreManager.isSoundFromMedia()) {
                getString(R.string.config_sound_from_media_description_media)
            } else {
                getString(R.string.config_sound_from_media_description_notification)
            }
        )
        binding.shareCallOrderSoundToggle.switchView.isChecked = viewModel.repo.dataStoreManager.isSoundFromMedia()
        binding.shareCallOrderSoundToggle.root.setOnClickListener(ConfigSoundMediaSwitchClickListener(binding.shareCallOrderSoundToggle, this, 1))
    }

    companion object {
        const val defaultValue = 0
    }
}
