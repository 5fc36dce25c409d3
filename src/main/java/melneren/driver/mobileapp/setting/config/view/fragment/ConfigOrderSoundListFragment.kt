/*
 * Shows the sound and vibration choices for whichever alert the sound screen last selected, using
 * the shared ConfigViewModel. It starts collecting alert methods for the life of the view and
 * titles the header from selectedAlertMethod. It then fills two lists, one listing every SoundType
 * and one listing every VibrationType, each through a ConfigOrderNotifyMethodAdapter holding the
 * same view model.
 */
package melneren.driver.mobileapp.setting.config.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.BindingFragment
import app.binding.CoroutineErrorHandlers
import app.binding2.BaseSettingsBinding
import app.config2.ConfigViewModel
import app.feedback.SoundType
import app.feedback.VibrationType
import herodv.melneren.driver.mobileapp.R
import java.util.EnumSet
import kotlinx.coroutines.launch
import ordertypes.SoundAlertType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import setting.notifymethod.ConfigOrderNotifyMethodAdapter

class ConfigOrderSoundListFragment : BindingFragment<BaseSettingsBinding>() {
    override val layoutResId: Int = R.layout.fragment_config_order_sound_list

    /**
     * The explicit clazz resolves the same activity-scoped ConfigViewModel that
     * ConfigSoundFragment sets selectedAlertMethod on before navigating here.
     */
    private val viewModel: ConfigViewModel by sharedViewModel(clazz = ConfigViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is launched in the view's lifecycle scope, so the collection stops when this
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineErrorHandlers.ioHandler) {
            viewModel.collectAlertMethods()
        }
        binding.setViewModel(viewModel)
        // The header names the row of the sound screen the list was opened from (its words there).
        binding.executePendingBindings()
        // COMPANY_ASSIGNED_ALERT and SHARED_ORDER_ALERT get their own strings, and any other value
        // falls to the order alert string.
        binding.baseHeader.setSubtitle(getString(when (viewModel.selectedAlertMethod) {
            SoundAlertType.COMPANY_ASSIGNED_ALERT -> R.string.config_sound_company_assigned_alert_sound
            SoundAlertType.SHARED_ORDER_ALERT -> R.string.config_sound_share_order_alert_sound
            else -> R.string.config_sound_order_alert_sound
        }))
        binding.soundRecyclerView.apply {
            // EnumSet.allOf gives the constants in declaration order, so the rows follow the
            // enum's order; the ArrayList copy meets the adapter's list parameter.
            val soundTypeList: MutableList<SoundType> = ArrayList(EnumSet.allOf(SoundType::class.java))
            val soundAdapter = ConfigOrderNotifyMethodAdapter(soundTypeList, viewModel)
            adapter = soundAdapter
            layoutManager = LinearLayoutManagerWrapper(context)
            // Fixed size tells RecyclerView that adapter changes do not resize the list itself, so
            // it can skip a full relayout on item updates.
            setHasFixedSize(true)
        }
        binding.vibrateRecyclerView.apply {
            val vibrationTypeList = ArrayList(EnumSet.allOf(VibrationType::class.java))
            val vibrateAdapter = ConfigOrderNotifyMethodAdapter(vibrationTypeList, viewModel)
            adapter = vibrateAdapter
            layoutManager = LinearLayoutManagerWrapper(context)
            setHasFixedSize(true)
        }
    }
}
