/*
 * Keeps the view model's photo cache in step with the current Uri list and derives the busy flag
 * from it.
 */
package app.camera.upload

import android.net.Uri
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.reduce
import order.photo.OrderPhoto.PhotoType
import order.photo.PhotoInfo

class PhotoUrisContinuation(
    private val viewModel: PhotoViewModel
) {
    suspend fun execute(
        photoUriList: List<Uri>
    ) {
        if (photoUriList.isEmpty()) {
            viewModel.photoCache.clear()
            viewModel.busy.value = false
            return
        }
        // On the first non-empty list, each Uri starts as ERROR and busy is left unchanged.
        if (viewModel.photoCache.isEmpty()) {
            photoUriList.forEach { uri ->
                viewModel.photoCache[uri] = PhotoInfo(
                    type     = PhotoType.ERROR,
                    description = ""
                )
            }
        } else {
            // Drops entries whose Uri has left the list; Uris that are new are not added here.
            viewModel.photoCache = viewModel.photoCache.filter { entry ->
                photoUriList.contains(entry.key)
            }.toMutableMap()
            // The isNotEmpty check short-circuits, so reduce never runs on an empty flow.
            viewModel.busy.value = viewModel.photoCache.isNotEmpty() && viewModel.photoCache.values.map { photoInfo ->
                photoInfo.type != PhotoType.ERROR
            }.asFlow().reduce { first, second -> first && second }
        }
    }
}
