/*
 * Given an uploaded image's name, registers it against the order via OrderImageSaveAction inside
 * app.api.request.
 */
package order.photo

import app.api.request as performRequest

class UploadOrderImageHandler(
    private val repository: PhotoRepository,
    private val orderId: Long,
    private val request: PhotoInfo,
) {

    /**
     * The import is aliased because the request property would otherwise shadow it.
     */
    suspend operator fun invoke(imageName: String) =
        performRequest { OrderImageSaveAction(repository, orderId, imageName, request)() }

}
