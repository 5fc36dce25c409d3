/*
 * Lists two recent-period choices, each holding an integer days value.
 */
package ordertypes

enum class RecentPeriod(val days: Int) {
    RECENT_7DAYS(2), RECENT_3MONTHS(3)
}
