package order.photo

import m7.y_2

class UploadOrderImageAction(
    private val repository: PhotoRepository,
    private val request: y_2.c_2,
) {
    /**
     * Sends the given part under the "orderimage" path with __tp 2.
     */
    suspend operator fun invoke() = repository.photoApi.uploadLegacyFile(
        __tp = 2,
        filePath = "orderimage",
        fileUploadPart = request,
    )
}
