/*
 * Uploads the driver safety form as multipart parts through the repository's API.
 */
package safety

import okhttp3.MultipartBody

/**
 * The helmet, license and certificate parts may be null. The bike, rule and driving parts must
 * always be given.
 */
internal class SaveDriverSafetyContinuation(
    private val repository: SafetyAndHealthRepository,
    private val helmetPart: MultipartBody.Part?,
    private val licensePart: MultipartBody.Part?,
    private val certPart: MultipartBody.Part?,
    private val bikePart: MultipartBody.Part,
    private val rulePart: MultipartBody.Part,
    private val drivingPart: MultipartBody.Part,
) {
    /**
     * Passes 0 first, then the parts in the order of the constructor.
     */
    suspend fun uploadSafety() = repository.api.saveDriverSafety(
        0,
        helmetPart,
        licensePart,
        certPart,
        bikePart,
        rulePart,
        drivingPart,
    )
}
