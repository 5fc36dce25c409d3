/*
 * Overlay state holding an optional order item plus shop and customer points, all defaulted.
 */
package app.overlay

import order.HomeOrderItem

data class OrderDetailRunningOverlay(
    val order: HomeOrderItem? = null,
    override val shop: GeoPoint.Shop = GeoPoint.Shop(),
    override val customer: GeoPoint.Customer = GeoPoint.Customer(),
) : BaseOverlay(shop, customer)
