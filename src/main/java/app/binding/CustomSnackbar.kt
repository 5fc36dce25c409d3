package app.binding

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding2.NeverShowAgainDialogBinding
import com.google.android.material.snackbar.Snackbar
import herodv.melneren.driver.mobileapp.R

/**
 * Wraps a Snackbar whose own content is replaced by the snackbar_melneren layout. The message goes
 * into that layout, and the primary button runs onAction before dismissing.
 */
class CustomSnackbar(view: View, private val message: String, duration: Int, @JvmField val onAction: (() -> Unit)? = null) {

    @JvmField val snackbar: Snackbar

    private val context = view.context

    init {
        val snackbar = Snackbar.make(view, "", duration)

        this.snackbar = snackbar

        val baseSnackbar = snackbar.view as Snackbar.SnackbarLayout

        baseSnackbar.apply {
            val binding = DataBindingUtil.inflate<NeverShowAgainDialogBinding>(
                LayoutInflater.from(this@CustomSnackbar.context), R.layout.snackbar_melneren, null, false
            )
            // The default Snackbar children, padding and background are removed so only the
            // inflated layout is visible.
            removeAllViews()
            setPadding(0, 0, 0, 0)
            setBackgroundColor(
                ContextCompat.getColor(
                    context, android.R.color.transparent
                )
            )
            addView(binding.root, 0)
            binding.neverShowAgainText.text = message
            binding.closeButton.setOnClickListener { snackbar.dismiss() }
            // The action runs first, then the snackbar is dismissed. With a null onAction, the
            // button only dismisses.
            binding.primaryButton.setOnClickListener {
                onAction?.invoke()
                snackbar.dismiss()
            }
        }
    }

    /** Empty; Java callers name it as the click listeners' receiver check. */
    companion object
}
