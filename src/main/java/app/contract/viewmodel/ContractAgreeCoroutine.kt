/*
 * Saves the driver's agreement through the contract repository and reports the result in a dialog.
 * On failure the dialog shows the error message, or a default text. On success it shows a dialog
 * that cannot be cancelled, and its positive action emits ContractDismissEvent. The message is
 * built only when the dialog asks for it, so it reads contractState as it is at that moment.
 */
package app.contract.viewmodel

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import app.api.request
import app.binding.DialogOptions
import app.util.formatDate
import app.util.parseDate
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import ui.orDefault

class ContractAgreeCoroutine(private val viewModel: ContractViewModel) {

    suspend operator fun invoke() {
        val wdaId = 0
        // Errors from the request or the save are caught here, so the collect block runs only for
        // emitted results.
        request { viewModel.contractApi.saveAgreement(wdaId, "wda_DriverAgreement_ObjSave") }.catch { throwable ->
            viewModel.emitViewEvent(DialogOptions(message = throwable.message.orDefault(viewModel.appContext.getString(
                R.string.unknown_error_message))))
        }.collect {
            viewModel.emitViewEvent(DialogOptions(cancelable = false, messageProvider = { context ->
                val dateStr = viewModel.contractState.value?.contractDate
                val date = dateStr?.parseDate(5)
                if (date != null) {
                    // The colour span covers only the formatted date, while the bold span is set
                    // on the whole builder.
                    SpannableStringBuilder()
                            .append(date.formatDate(6).transformCS(ForegroundColorSpan(ContextCompat.getColor(context, R.color.brand000))))
                            .append(context.getString(R.string.contractAgreedWithDate))
                            .transformCS(StyleSpan(Typeface.BOLD))
                } else {
                    context.getString(R.string.contractAgreed).transformCS(StyleSpan(Typeface.BOLD))
                }
            }, positiveAction = {
                viewModel.emitViewEvent(ContractViewModel.ContractDismissEvent())
            }))
        }
    }

    // applies the span to the whole text, in place when the text is already spannable
    private fun CharSequence.transformCS(span: Any): Spannable {
        val spannable = this as? Spannable ?: SpannableString(this)
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start takes the span and text appended at
        // the end does not.
        spannable.setSpan(span, 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

}
