package app.settings.listeners

import android.widget.SeekBar
import app.datastore.DataStoreManager
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigOrderScreenFragment

/**
 * Stores the order-screen seek bar's position (the swipe threshold, "단계별 밀어서 처리") once the
 * user lets go of it, under the key its readers use (swipeOperatingPosition).
 */
class SeekBarListener(
    private val fragment: ConfigOrderScreenFragment,
    private val seekBar: SeekBar
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) = Unit

    override fun onStartTrackingTouch(bar: SeekBar?) = Unit

    override fun onStopTrackingTouch(bar: SeekBar?) {
        fragment.viewModel.repo.dataStoreManager.writeToPreference(
            DataStoreManager.Settings2.PreferenceKeys.swipeOperatingPositionKey,
            seekBar.progress
        )
    }
}
