/*
 * Invoking it calls downloadLegacyFile on the repository's photo API with the stored file name.
 */
package order.photo

class DeleteFileLambda(
    private val repository: PhotoRepository,
    private val fileName: String
){

    suspend operator fun invoke() =
        repository.photoApi.downloadLegacyFile(2, "orderimage", fileName)
}
