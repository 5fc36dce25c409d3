/*
 * When invoked with a common API response, runs DeleteFileLambda for the stored image name inside
 * app.api.request.
 */
package order.photo

import app.api.request
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse

class DeleteOrderImageHandler(
    private val repository: PhotoRepository,
    private val imageName: String,
) {

    suspend operator fun invoke(action: MelnerenAPICommonResponse) =
        request { DeleteFileLambda(repository, imageName)() }

}
