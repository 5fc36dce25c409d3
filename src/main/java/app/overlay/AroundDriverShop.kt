/*
 * Named shop position; both coordinates default to 0.0 when omitted.
 */
package app.overlay

data class AroundDriverShop(
    val name: String = "",
    override val latitude: Double = 0.0,
    override val longitude: Double = 0.0,
) : GeoPoint(latitude, longitude)
