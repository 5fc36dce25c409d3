package ordertypes

/**
 * The statistics request's return_type for a RecentPeriod's days value: the 7 days come one row a
 * day (0), the 3 months one row a month (1).
 */
object StatisticsPeriodMapper {
    fun map(days: Int): Int = if (days == RecentPeriod.RECENT_3MONTHS.days) 1 else 0
}
