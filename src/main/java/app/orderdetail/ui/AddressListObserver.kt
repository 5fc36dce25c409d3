/*
 * Shows the address border and list and hands a loaded list to the listener; a null or empty list
 * changes nothing.
 */
package app.orderdetail.ui

import app.binding2.AddressSearchBinding
import melneren.driver.mobileapp.api.orderDetail.AddressItem
import ui.show

class AddressListObserver(
    private val binding: AddressSearchBinding,
    private val listener: AddressSelectListener
): (ArrayList<AddressItem>?) -> Unit {
    override fun invoke(value: ArrayList<AddressItem>?) {
        if (value.isNullOrEmpty()) return
        binding.vBorder2.show()
        binding.rvAddressList.show()
        listener.onAddressesLoaded(value)
    }
}
