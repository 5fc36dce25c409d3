/*
 * Hands the given Uri to the view model's deleteRequests stream, suspending for as long as emit
 * does.
 */
package app.camera.upload

import android.net.Uri

class InteractWithContinuation(
    private val viewModel: PhotoViewModel,
    private val uri      : Uri
) {
    suspend fun execute() =
        viewModel.deleteRequests.emit(uri)
}
