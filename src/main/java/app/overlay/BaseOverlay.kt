/*
 * Sealed root for overlay states, each carrying a shop and a customer point.
 */
package app.overlay

sealed class BaseOverlay(
    open val shop: GeoPoint.Shop,
    open val customer: GeoPoint.Customer,
)
