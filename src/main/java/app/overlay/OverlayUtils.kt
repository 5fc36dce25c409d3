/*
 * Helpers for comparing overlay coordinates and narrowing an overlay.
 */
package app.overlay

/**
 * Exact Double equality on the four shop and customer coordinates; order and driver are ignored.
 */
fun OrderDetailOverlay.sameLocation(overlay: OrderDetailOverlay) = shop.latitude == overlay.shop.latitude &&
        shop.longitude == overlay.shop.longitude &&
        customer.latitude == overlay.customer.latitude &&
        customer.longitude == overlay.customer.longitude

/**
 * Throws ClassCastException for any other BaseOverlay subtype.
 */
fun BaseOverlay.asMultiOrderOverlay() = this as MultiOrderOverlay
