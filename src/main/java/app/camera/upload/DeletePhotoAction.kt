/*
 * Removes one Uri from the pending save list by reading the latest list once and emitting the
 * filtered copy back.
 */
package app.camera.upload

import android.net.Uri
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class DeletePhotoAction(
    private val viewModel: PhotoViewModel,
    private val uri: Uri
) {
    suspend fun run() {
        viewModel.saveRequests
            .take(1)
            .map { it.filter { item -> item != uri } }
            .collect { viewModel.saveRequests.emit(it) }
    }
}
