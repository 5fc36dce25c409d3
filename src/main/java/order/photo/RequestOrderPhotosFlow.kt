/*
 * Wraps an upstream photo-list flow so that each emission passes through
 * RequestOrderPhotosCollector before it reaches the caller's collector.
 */
package order.photo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RequestOrderPhotosFlow(
    private val upstream: Flow<List<OrderPhoto>>,
    private val repository: PhotoRepository,
) : Flow<List<OrderPhoto>> by flow({
    upstream.collect(RequestOrderPhotosCollector(this, repository))
})
