package app.orderdetail.ui

import melneren.driver.mobileapp.api.orderDetail.AddressItem

/** Takes the addresses a search returned, for the address change dialog's list. */
interface AddressSelectListener {
    fun onAddressesLoaded(addresses: ArrayList<AddressItem>)
}
