/*
 * Wraps files and plain values as multipart form parts for OkHttp uploads.
 */
package ui

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

// Multipart Part 변환 도우미
fun File.toFilePart(partName: String): MultipartBody.Part {
    val requestFile = this.asRequestBody("image/*".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(partName, this.name, requestFile)
}

/**
 * Sends toString() as a text field with no file name and no content type.
 */
fun Any.toTextPart(partName: String): MultipartBody.Part {
    return MultipartBody.Part.createFormData(
        partName,
        null,
        this.toString()
            .toRequestBody(null)
    )
}
