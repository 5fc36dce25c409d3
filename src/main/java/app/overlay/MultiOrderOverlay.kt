/*
 * Overlay state pairing an order item with shop and customer points and a required selected flag.
 */
package app.overlay

import order.HomeOrderItem

data class MultiOrderOverlay(
    @JvmField val orderItem: HomeOrderItem,
    override val shop: GeoPoint.Shop = GeoPoint.Shop(),
    override val customer: GeoPoint.Customer = GeoPoint.Customer(),
    val selected: Boolean,
) : BaseOverlay(shop, customer)
