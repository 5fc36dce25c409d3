/*
 * Groups a memo, a CustomerCost, an optional ArvAddress and a flag for whether the customer phone
 * number is valid.
 */
package driver.order.info

data class ArvInfoContainer(
    val memo: String,
    val customerCost: CustomerCost,
    val arvAddress: ArvAddress?,
    val validCustomerPhoneNumber: Boolean
)
