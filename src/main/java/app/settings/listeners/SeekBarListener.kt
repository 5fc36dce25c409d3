package app.settings.listeners

import android.widget.SeekBar
import app.datastore.DataStoreManager
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigOrderScreenFragment

/**
 * Stores the order-screen seek bar's position once the user lets go of it, under the key that
 * the fragment reads it back from (maxDistance).
 */
class SeekBarListener(
    private val fragment: ConfigOrderScreenFragment,
    private val seekBar: SeekBar
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) = Unit

    override fun onStartTrackingTouch(bar: SeekBar?) = Unit

    override fun onStopTrackingTouch(bar: SeekBar?) {
        fragment.viewModel.repo.dataStoreManager.writeToPreference(
            DataStoreManager.Settings2.PreferenceKeys.mapSelectedDistanceKey,
            seekBar.progress
        )
    }
}
