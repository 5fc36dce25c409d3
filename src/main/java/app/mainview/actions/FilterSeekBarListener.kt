/*
 * Saves the distance limit chosen on a seek bar to preferences on every progress change; touch
 * start and stop do nothing.
 */
package app.mainview.actions

import android.widget.SeekBar
import app.datastore.DataStoreManager
import app.search.DistanceLimit
import melneren.driver.mobileapp.main.view.MainActivity

class FilterSeekBarListener(
    private val activity: MainActivity
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        val model = activity.viewModel
        // Progress is matched against each DistanceLimit's index; a position with no matching
        // entry falls back to ALL.
        val limit = DistanceLimit.values().firstOrNull { it.index == progress } ?: DistanceLimit.ALL
        // fromUser is not checked, so programmatic progress changes are saved as well.
        model.repository.dataStoreManager.writeToPreference(
            DataStoreManager.Settings2.PreferenceKeys.mapSelectedDistanceKey,
            limit.meters
        )
    }

    override fun onStartTrackingTouch(bar: SeekBar) {}

    override fun onStopTrackingTouch(bar: SeekBar) {}
}
