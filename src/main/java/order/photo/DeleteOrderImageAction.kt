/*
 * Calls the photo API's deletePhoto for one order's named file, with image id 0 and the delete
 * type string.
 */
package order.photo

class DeleteOrderImageAction(
    private val repository: PhotoRepository,
    private val orderId: Long,
    private val imageName: String,
) {
    suspend operator fun invoke() = repository.photoApi.deletePhoto(
        orderIimageid = 0,
        orderimagetype = "wda_OrderImage_ObjDel",
        orderId = orderId,
        filename = imageName
    )
}
