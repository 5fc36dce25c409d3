/*
 * A mutable pair of a photo's type and an optional description.
 */
package order.photo

data class PhotoInfo(var type: OrderPhoto.PhotoType, var description: String?)
