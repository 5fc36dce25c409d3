/*
 * Holds one enabled flag for each call, message and navigate button, for the shop and for the
 * customer.
 */
package driver.order.info

data class EnabledImageButtons(
    val enabledCallToShop: Boolean,
    val enabledMessageToShop: Boolean,
    val enabledNavigateToShop: Boolean,
    val enabledCallToCustomer: Boolean,
    val enabledMessageCustomer: Boolean,
    val enabledNavigateToCustomer: Boolean
)
