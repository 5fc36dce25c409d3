/*
 * Recomputes busy so that it is true only when every cached photo's type is other than ERROR.
 */
package app.camera.upload

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.reduce
import order.photo.OrderPhoto.PhotoType

class SetPhotoTypeContinuation(
    private val viewModel: PhotoViewModel
) {
    suspend fun execute() {
        viewModel.busy.value =
            viewModel.photoCache.values.map { photoInfo -> photoInfo.type != PhotoType.ERROR }
                .asFlow().reduce { first, second -> first && second }
    }
}
