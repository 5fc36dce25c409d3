/*
 * Backs the FileSystem interface with java.io.File and okio sources and sinks. Writing and
 * appending open the file once and, on FileNotFoundException, create the parent directories and
 * open again, so callers need not make directories first; a second failure propagates. Failed
 * deletes, renames and directory creation become an IOException instead of a false result.
 */
package storage

import okio.Sink
import okio.Source
import okio.appendingSink
import okio.sink
import okio.source
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/** The device's own files, through java.io and okio; a missing parent directory is made on write. */
class JvmFileSystem : FileSystem {
    @Throws(FileNotFoundException::class)
    override fun openSource(file: File): Source = file.source()

    override fun openSink(file: File): Sink = try {
        file.sink()
    } catch (e: FileNotFoundException) {
        file.parentFile?.mkdirs()
        file.sink()
    }

    override fun delete(file: File) {
        // A false result is fine when the file was never there; only a file that is still there
        // throws.
        if (!file.delete() && file.exists()) throw IOException("failed to delete $file")
    }

    override fun exists(file: File): Boolean = file.exists()

    override fun move(from: File, to: File) {
        delete(to)
        if (!from.renameTo(to)) throw IOException("failed to rename $from to $to")
    }

    override fun createDirectory(file: File) {
        if (!file.isDirectory && !file.mkdirs()) throw IOException("failed to create $file")
    }

    override fun appendSink(file: File): Sink = try {
        file.appendingSink()
    } catch (e: FileNotFoundException) {
        file.parentFile?.mkdirs()
        file.appendingSink()
    }

    override fun size(file: File): Long = file.length()
}
