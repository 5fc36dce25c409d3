/*
 * Holds three income totals as `Long` values, with a custom string form.
 */
package app.income

data class OrderIncomeTotals(val totalOrderCost: Long, val totalOrderFee: Long, val totalIncome: Long) {
    override fun toString(): String =
        "IncomeTaxReturnReferencesData(totalOrderCost=$totalOrderCost, totalOrderFee=$totalOrderFee, totalIncome=$totalIncome)"
}
