/*
 * Abstracts file operations behind okio Source and Sink, letting callers swap implementations.
 * DEFAULT exposes one shared JvmFileSystem as a static field for Java callers.
 */
package storage

import okio.Sink
import okio.Source
import java.io.File
import java.io.FileNotFoundException

interface FileSystem {
    @Throws(FileNotFoundException::class)
    fun openSource(file: File): Source

    fun openSink(file: File): Sink

    fun delete(file: File)

    fun exists(file: File): Boolean

    fun move(from: File, to: File)

    fun createDirectory(file: File)

    fun appendSink(file: File): Sink

    fun size(file: File): Long

    companion object {
        @JvmField
        val DEFAULT: JvmFileSystem = JvmFileSystem()
    }
}
