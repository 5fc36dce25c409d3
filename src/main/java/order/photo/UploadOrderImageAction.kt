/*
 * Uploads a multipart image part to the legacy file endpoint with type 2 and the orderimage
 * container.
 */
package order.photo

import okhttp3.MultipartBody

class UploadOrderImageAction(
    private val repository: PhotoRepository,
    private val request: MultipartBody.Part,
) {
    suspend operator fun invoke() = repository.photoApi.uploadLegacyFile(
        type = 2,
        containerName = "orderimage",
        file = request,
    )
}
