/*
 * Turns content Uris into files in the app's cache directory. copyUriToCache copies the bytes
 * under the source's display name. compress decodes an image, scales it and saves it as a JPEG of
 * at most 3 MiB. Both build their output path through resolveFile. copyUriToCache reports any
 * failure as null, while compress throws.
 */
package ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.binding.CoroutineErrorHandlers
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Returns null when the stream can't be opened or when any step throws. An existing cache file
 * with the same name is overwritten.
 */
fun copyUriToCache(context: Context, uri: Uri): File? {
    return try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            val fileName = context.contentResolver.query(uri, null, null, null, null)?.use { returnCursor ->
                val nameIndex = returnCursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                returnCursor.moveToFirst()
                val name: String = returnCursor.getString(nameIndex)
                returnCursor.close()
                name
            } ?: ""
            // keep only the last path segment so the copy stays inside the cache directory
            context.cacheDir.resolveFile(File(fileName).name).also { out ->
                out.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }
    } catch (e: Throwable) {
        null
    }
}

suspend fun Uri.compress(context: Context): File {
    //region uri to bitmap
    val bitmap = try {
        // Uses ImageDecoder from API 28 and the older MediaStore call below that. Decode errors
        // are printed and rethrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(context.contentResolver, this)
            ImageDecoder.decodeBitmap(source)
        } else {
            MediaStore.Images.Media.getBitmap(context.contentResolver, this)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        throw e
    }
    //endregion
    //region bitmap resize
    val width = bitmap.width
    val height = bitmap.height
    val newWidth : Float
    val newHeight : Float

    val max = 900f

    // The longer side becomes 900 px, and smaller images are scaled up too: 3000x2000 scales by
    // 0.3 to 900x600, and 600x400 grows to 900x600. A square image takes the else branch and
    // becomes 900x900.
    if(width > height) {
        newWidth = max
        newHeight = max / width * height
    } else {
        newHeight = max
        newWidth = max / height * width
    }

    val widthResize = newWidth / (width+0f)
    val heightResize = newHeight / (height+0f)

    val matrix = Matrix()
    matrix.postRotate(0f)

    matrix.postScale(widthResize, heightResize)

    val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    //endregion

    //region jpg compress and save file
    val targetSize = (3 * 1024 * 1024).toLong()

    val file = withContext(CoroutineErrorHandlers.defaultHandler) {
        runCatching {
            // Tries qualities 100, 90 … 10, each in a new timestamped file. The first file of at
            // most 3 MiB (3,145,728 bytes) is kept and larger ones are deleted. If all ten are too
            // large, the result is null and leads to the IOException below.
            for (i in 100 downTo 10 step 10) {
                val name = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(System.currentTimeMillis()) + ".jpg"

                val outDir = context.cacheDir
                val outFile = outDir.resolveFile(name)
                FileOutputStream(outFile).use { fos ->
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, i, fos)
                    fos.flush()
                }

                if (outFile.length() <= targetSize) {
                    return@runCatching outFile
                } else {
                    outFile.delete()
                }
            }

            null
        }.onFailure { it.printStackTrace() }.getOrThrow()
    }
    //endregion

    return file ?: throw IOException(context.getString(R.string.failed_save_image))
}

/**
 * Returns the child path without creating it. Throws if the receiver is missing or is not a
 * directory.
 */
@Throws(NoSuchFileException::class)
fun File.resolveFile(fileName: String): File {
    if (!exists())
        throw NoSuchFileException(
            file = this,
            reason = "The source file doesn't exist."
        )
    if (!isDirectory)
        throw FileSystemException(
            file = this,
            reason = "Not a Directory"
        )

    return File(this, fileName)
}
