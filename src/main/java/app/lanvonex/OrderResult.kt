/*
 * The outcome for one order: success, or failure with a message.
 */
package app.lanvonex

sealed class OrderResult {
    data class Success(val orderId: Long) : OrderResult()
    data class Failure(val orderId: Long, val message: String) : OrderResult()
}
