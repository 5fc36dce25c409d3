/*
 * Declares a multipart upload and a path-addressed delete against legacy/file storage, with the
 * __tp header typing each request and containerName choosing the container.
 */
package app.binding

import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import melneren.driver.mobileapp.api.retrofit.APIParseResult

/**
 * uploadLegacyFile yields the server's String result, while downloadLegacyFile sends an HTTP
 * DELETE and yields Unit.
 */
interface LegacyFileApi {
    // 파일 업로드
    // /legacy/file/{containerName}
    @Multipart
    @POST("legacy/file/{containerName}")
    suspend fun uploadLegacyFile(
        @Header("__tp") type: Int,
        @Path("containerName") containerName: String,
        @Part file: MultipartBody.Part
    ): APIParseResult<String>

    // 파일 삭제
    // /legacy/file/{containerName}/{hash}
    @DELETE("legacy/file/{containerName}/{hash}")
    suspend fun downloadLegacyFile(
        @Header("__tp") type: Int,
        @Path("containerName") containerName: String,
        @Path("hash") hash: String
    ) : APIParseResult<Unit>
}
