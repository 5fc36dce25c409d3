/*
 * Describes an alert: each text can come as a ready value or as a provider taking a Context, with
 * optional button callbacks and cancelable defaulting to true.
 */
package app.binding

import android.content.Context

class DialogOptions(
    val titleProvider: ((Context)-> CharSequence)? = null,
    val messageProvider: ((Context)-> CharSequence)? = null,
    val positiveTextProvider: ((Context)-> CharSequence)? = null,
    val negativeTextProvider: ((Context)-> CharSequence)? = null,
    val positiveAction: (() -> Unit)? = null,
    val negativeAction: (() -> Unit)? = null,
    val cancelable: Boolean = true,

    var title: CharSequence? = null,
    var message: CharSequence? = null,
    var positiveText: CharSequence? = null,
    var negativeText: CharSequence? = null
)
