/*
 * Requests opening the gallery with a result request code.
 */
package safety

data class OpenGallery(val requestCode: Int)
