/*
 * Overlay state with an optional order, shop, customer and driver point; driver accepts any
 * GeoPoint subtype.
 */
package app.overlay

import melneren.driver.mobileapp.base.order.Order

data class OrderDetailOverlay(
    val order: Order? = null,
    override val shop: GeoPoint.Shop = GeoPoint.Shop(),
    override val customer: GeoPoint.Customer = GeoPoint.Customer(),
    val driver: GeoPoint = GeoPoint.Driver(),
) : BaseOverlay(shop, customer)
