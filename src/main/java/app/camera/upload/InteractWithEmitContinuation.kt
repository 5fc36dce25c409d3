/*
 * Forwards the given OrderPhoto to the view model's events stream, suspending for as long as emit
 * does.
 */
package app.camera.upload

import order.photo.OrderPhoto

class InteractWithEmitContinuation(
    private val viewModel  : PhotoViewModel,
    private val photoAction: OrderPhoto
) {
    suspend fun execute() =
        viewModel.events.emit(photoAction)
}
