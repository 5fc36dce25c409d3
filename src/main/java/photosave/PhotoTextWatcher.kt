package photosave

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import melneren.driver.mobileapp.camera.view.fragment.PhotoSaveFragment

/**
 * Writes the caption typed for one photo into that photo's entry of the view model's cache.
 */
class PhotoTextWatcher(private val fragment: PhotoSaveFragment, private val uri: Uri) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.photoCache[uri]?.description = s?.toString()
    }
}
