/*
 * Validates a requested payment against an order's remaining amounts. Each broken rule throws an
 * IllegalStateException with a localized message from the view model's appContext. The rules are
 * checked in order, so the first one broken decides the message; otherwise the inputs come back
 * unchanged as a Triple.
 */
package app.payment.viewmodel

import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.payment.model.PaymentInfo

class PaymentCheckFunction(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke(
        order: Order,
        paymentInfo: PaymentInfo,
        requestAmount: Int,
        taxfreeCost: Int
    ): Triple<Order, Int, Int> {
        if (requestAmount <= 0) {
            throw IllegalStateException(viewModel.appContext.getString(R.string.wrong_amount_warning))
        }

        if (requestAmount > paymentInfo.remainAmount) {
            throw IllegalStateException(viewModel.appContext.getString(R.string.request_amount_overflow_warning))
        }

        if (taxfreeCost < 0) {
            throw IllegalStateException(viewModel.appContext.getString(R.string.wrong_taxfree_cost_warning))
        }

        if (taxfreeCost > paymentInfo.remainTaxFreeCost) {
            throw   IllegalStateException(viewModel.appContext.getString(R.string.taxfree_cost_overflow_warning))
        }

        if (taxfreeCost > requestAmount) {
            throw IllegalStateException(viewModel.appContext.getString(R.string.illegal_taxfree_cost_overflow))
        }

        // What stays unpaid must still cover the tax-free cost left over. For example, remain
        // 10000, remaining tax-free 4000 and a request of 7000 with tax-free 0 leave 3000 < 4000,
        // so this throws.
        if (paymentInfo.remainAmount - requestAmount < paymentInfo.remainTaxFreeCost - taxfreeCost) {
            throw IllegalStateException(viewModel.appContext.getString(R.string.illegal_taxfree_cost_not_enought))
        }

        return Triple(order, requestAmount, taxfreeCost)
    }
}
