/*
 * Fetches an order's photo list through PhotoApiDefaults.listOrderPhotos with the repository's
 * photo API.
 */
package order.photo

class RequestOrderPhotosAction(private val repository: PhotoRepository, private val orderId: Long) {
    suspend operator fun invoke() = PhotoApi.PhotoApiDefaults.listOrderPhotos(repository.photoApi, orderId)
}
