/*
 * Orders raw NTP results by the clock offset that the syncer's ntpAlgorithm computes, so that
 * syncWithHost can pick the median.
 */
package app.time

import java.util.Comparator

class OffsetComparator(private val syncer: TimeSyncer) : Comparator<LongArray> {
    override fun compare(p0: LongArray, p1: LongArray): Int {
        val offset0 = syncer.run { ntpAlgorithm.offset(p0) }
        val offset1 = syncer.run { ntpAlgorithm.offset(p1) }
        return compareValues(offset0, offset1)
    }
}
