package app.camera.upload

import androidx.lifecycle.viewModelScope
import app.api.request
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import app.binding.NavigateCommand
import app.binding.ToastMessage
import kotlinx.coroutines.flow.flatMapConcat
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import order.photo.UploadOrderImageAction
import order.photo.UploadOrderImageHandler
import ui.compress
import ui.orDefault
import ui.toFilePart

/**
 * Each cached photo is compressed and uploaded in turn; one photo failing does not stop the rest.
 */
class PhotosUploadJob(private val viewModel: PhotoViewModel, private val notifyOnFinish: Boolean) {

    suspend operator fun invoke() {
        viewModel.loadState.value = BaseViewModel.LoadState.Loading
        var uploaded = false
        // photos are uploaded one after another, in the map's order
        viewModel.photoCache.forEach { (uri, photoInfo) ->
            val imageFile = runCatching { uri.compress(viewModel.appContext) }.onFailure {
                viewModel.emitViewEvent(ToastMessage(it.message.orDefault(viewModel.appContext.getString(R.string.failed_save_image))))
            }.getOrNull()
            // A photo that cannot be compressed shows its error, or a default text, and is skipped.
            if (imageFile != null) {
                val imagePart = imageFile.toFilePart("file")
                val action = UploadOrderImageAction(viewModel.repository, imagePart)
                val handler = UploadOrderImageHandler(viewModel.repository, viewModel.orderId, photoInfo)
                // A failed upload shows its error, or a default text, and the loop moves on.
                request(action::invoke).flatMapConcat(handler::invoke).catch {
                    viewModel.emitViewEvent(ToastMessage(it.message.orDefault(viewModel.appContext.getString(R.string.failed_save_image))))
                }.collect { uploaded = true }
            }
        }
        if (notifyOnFinish && uploaded) {
            // Launched in viewModelScope, so the job does not wait for it. It is started once,
            // after every photo.
            viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
                RequestOrderDoneContinuation(viewModel).execute()
            }
        }
        // Runs after every photo, whether or not any upload failed.
        viewModel.requestOrderPhotos()
        viewModel.emitViewEvent(NavigateCommand(-1, null))
        viewModel.loadState.value = BaseViewModel.LoadState.NotLoading
    }
}
