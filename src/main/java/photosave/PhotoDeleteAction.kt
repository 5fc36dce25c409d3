package photosave

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import app.camera.upload.DeletePhotoAction
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.camera.view.fragment.PhotoSaveFragment

/**
 * Delete button of the photo being edited: drops its uri from the photos waiting to be saved.
 */
class PhotoDeleteAction(private val fragment: PhotoSaveFragment, private val uri: Uri) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(CoroutineErrorHandlers.mainHandler) {
            DeletePhotoAction(viewModel, uri).run()
        }
    }
}
