/*
 * Applies a chosen address to the search dialog, fills its fields, reveals the detail area and
 * opens the keyboard on the detail input.
 */
package app.orderdetail.ui

import android.view.inputmethod.InputMethodManager
import app.binding2.AddressSearchBinding
import kotlin.jvm.internal.Ref
import melneren.driver.mobileapp.api.orderDetail.AddressItem
import ui.show

class AddressSelectedObserver(
    private val selectedAddressHolder: Ref.ObjectRef<AddressItem>,
    private val binding: AddressSearchBinding,
    private val inputMethodManager: InputMethodManager
) : (AddressItem) -> Unit {
    override fun invoke(item: AddressItem) {
        // Each pick overwrites the holder, whose element is what the confirm click reads and which
        // stays unset until a pick happens.
        selectedAddressHolder.element = item
        binding.tvLocateAddress.text = item.name
        binding.etSearchKeyword.setText(item.address)
        binding.detailArea.show()
        binding.btnChangeAddress.show()
        binding.etAddressDetail.requestFocus()
        inputMethodManager.showSoftInput(binding.etAddressDetail, 0)

    }
}
