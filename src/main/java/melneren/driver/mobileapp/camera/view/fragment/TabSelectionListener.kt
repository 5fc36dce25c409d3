/*
 * Maps tab positions in PhotoSaveFragment's pager to the photo uris that list holds. On selection
 * or reselection it launches InteractWithContinuation for that uri in the view model's scope.
 */
package melneren.driver.mobileapp.camera.view.fragment

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import app.camera.upload.InteractWithContinuation

class TabSelectionListener(
    private val uris: List<Uri>,
    private val fragment: PhotoSaveFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Positions past the end of uris are ignored; for example, tab 3 with two uris does
        // nothing.
        if (tab.position < uris.size) {
            val uri = uris[tab.position]
            with(fragment) {
                viewModel.viewModelScope.launch(CoroutineErrorHandlers.mainHandler) { InteractWithContinuation(viewModel, uri).execute() }
            }
        }
    }

    /**
     * Tapping the current tab again runs InteractWithContinuation again.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        if (tab.position < uris.size) {
            val uri = uris[tab.position]
            with(fragment) {
                viewModel.viewModelScope.launch(CoroutineErrorHandlers.mainHandler) { InteractWithContinuation(viewModel, uri).execute() }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
