package drivermap

import melneren.driver.mobileapp.setting.caldador.model.DriverOrder

/**
 * The driver chosen on the drivers-around map: who and where it is, and the orders it carries
 * (a shop and a customer marker each). The bottom sheet binding reads the fields directly.
 */
data class DriverMapViewModel(
    @JvmField val id: Int,
    @JvmField val driverName: String,
    @JvmField val phoneNumber: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val orders: List<DriverOrder>,
) {
    val name: String get() = driverName
}
