/*
 * Sealed hierarchy of map points whose subclasses are data classes, so equality and copy use their
 * properties; any coordinate left unset defaults to 0.0.
 */
package app.overlay

sealed class GeoPoint(
    open val latitude: Double,
    open val longitude: Double,
) {

    data class Shop(
        override val latitude: Double = 0.0,
        override val longitude: Double = 0.0,
    ) : GeoPoint(latitude, longitude)

    data class Customer(
        override val latitude: Double = 0.0,
        override val longitude: Double = 0.0,
    ) : GeoPoint(latitude, longitude)

    data class Driver(
        val name: String = "",
        @JvmField val id: Int = -1,
        override val latitude: Double = 0.0,
        override val longitude: Double = 0.0,
    ) : GeoPoint(latitude, longitude)
}
