/*
 * Hides the keyboard before a valid search and runs SearchAddress in a coroutine on the view
 * model's scope, so the click returns at once.
 */
package app.orderdetail.ui

import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import app.binding2.AddressSearchBinding
import app.orderdetail.viewmodel.SearchAddress
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch
import ui.orEmpty

/**
 * Starts an address search from the search field. Keywords shorter than 2 characters after
 * trimming only show a warning.
 */
class SearchAddressClickListener(
    private val binding: AddressSearchBinding,
    private val dialogHelper: ExternDataDialogFactory,
    private val inputMethodManager: InputMethodManager
): () -> Unit {
    override fun invoke() {
        // The keyword is trimmed here and the check below trims the same text again, so "  ab  "
        // passes as "ab" with length 2.
        val keyword = binding.etSearchKeyword.text?.trim().orEmpty()
        if ((binding.etSearchKeyword.text ?: "").trim().length < 2) {
            // A keyword that is too short leaves the keyboard open and starts no search.
            dialogHelper.activity.showToast(
                dialogHelper.activity.getString(R.string.wrong_address_search_keyword_warning), 0, null)
        } else {
            inputMethodManager.hideSoftInputFromWindow(binding.etAddressDetail.windowToken, 0)
            dialogHelper.viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
                SearchAddress(dialogHelper.viewModel, keyword)()
            }
        }
    }
}
