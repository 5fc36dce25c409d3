package pointmodel

/**
 * The totals over a list of point movements: their sum, the deposits, and the withdrawals as a
 * positive amount.
 */
data class PointMovementSummary(
    val pointRemain: Long,
    val pointDeposit: Long,
    val pointWithdraw: Long,
)
