package util

import android.view.View
import java.io.File
import java.security.MessageDigest
import ui.setThrottledClick

fun View.setDebouncedClick(onClick: () -> Unit) = setThrottledClick(action = onClick)

fun View.onDebouncingClick(action: () -> Unit) = setThrottledClick(action = action)

/** A plain click listener: every tap runs [action], a quick second one too. */
fun View.setAcceptDoubleClick(action: () -> Unit) = setOnClickListener { action() }

fun View.hide() {
    visibility = View.GONE
}

/** The SHA-1 of the text as lower-case hex; null or blank text gives null. */
fun String?.getEncryptedSHA1(): String? {
    if (isNullOrBlank()) return null
    return MessageDigest.getInstance("SHA-1").digest(toByteArray()).joinToString("") { "%02x".format(it) }
}

/** Whitespace-only text also becomes "". */
fun String?.orEmpty(): String = if (isNullOrBlank()) "" else this

/** A new empty file [name] in [dir] (the directory is made if missing). */
fun createFile(dir: File, name: String): File = File(dir, name).apply {
    parentFile?.mkdirs()
    createNewFile()
}

object FormatHelper {
    /** The label text followed by its value, e.g. "거리 : " + "3Km". */
    fun buildLabel(label: String, value: String): String = label + value
}
