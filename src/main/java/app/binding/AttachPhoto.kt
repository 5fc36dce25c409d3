/*
 * Names where an attached photo comes from, with its optional Uri.
 */
package app.binding

import android.net.Uri

data class AttachPhoto(
    val type: Type,
    val uri: Uri? = null
) {
    enum class Type {
        CHOOSER, CAMERA, GALLERY
    }
}
