/*
 * Registers an image's name, type code and description against an order through the photo API's
 * uploadPhoto call.
 */
package order.photo

class OrderImageSaveAction(
    private val repository: PhotoRepository,
    private val orderId: Long,
    private val imageName: String,
    private val request: PhotoInfo,
) {
    /**
     * A null description is sent as an empty string, and the image id is 0 alongside the save type
     * string.
     */
    suspend operator fun invoke() =
        // 오더 이미지 db에 등록
        repository.photoApi.uploadPhoto(
            orderIimageid = 0,
            orderimagetype = "wda_OrderImage_ObjSave",
            orderId = orderId,
            filename = imageName,
            orderimageflag = request.type.code,
            orderimagecomment = request.description ?: "",
        )
}
