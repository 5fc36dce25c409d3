/*
 * Groups a ShopCost with an optional DptName and an optional DptAddress.
 */
package driver.order.info

data class DptInfoContainer(
    val shopCost: ShopCost,
    val dptName: DptName?,
    val dptAddress: DptAddress?
)
