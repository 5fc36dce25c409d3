/*
 * Intercepts each emitted photo list, attaches an image URL with login headers to each photo, and
 * forwards the list downstream. RequestOrderPhotosFlow builds one of these per collection and
 * passes its own collector in as the downstream.
 */
package order.photo

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import kotlinx.coroutines.flow.FlowCollector

class RequestOrderPhotosCollector(
    private val downstream: FlowCollector<List<OrderPhoto>>,
    private val repository: PhotoRepository,
) : FlowCollector<List<OrderPhoto>> {
    override suspend fun emit(value: List<OrderPhoto>) {
        // apply changes each OrderPhoto in place and returns it, so the forwarded list holds the
        // same objects as the upstream list.
        downstream.emit(value.map { orderPhoto ->
            // Photos with a file name get an image URL carrying the login headers; others get none.
            orderPhoto.apply {
                orderInfo = orderPhoto.imageName.takeIf { it.isNotEmpty() }?.let {
                    GlideUrl(
                        "https://api.driver-app.example/legacy/file/orderimage/" + it,
                        LazyHeaders.Builder().apply {
                            addHeader("__lk", repository.loginInfo.phoneNumber)
                            addHeader("__tp", "2")
                        }.build(),
                    )
                }
            }
        })
    }
}
