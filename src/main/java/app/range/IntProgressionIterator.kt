/*
 * Iterates from first toward last by step and stops after returning the value equal to last; for
 * 1, 3 and step 1 it yields 1, 2, 3.
 */
package app.range

import java.util.NoSuchElementException

class IntProgressionIterator(
    first: Int,
    private val last: Int,
    private val step: Int
) : IntIterator() {
    private var next = if (step > 0) {
        first <= last
    } else {
        first >= last
    }
    private var pending = if (next) {
        first
    } else {
        last
    }

    override fun hasNext(): Boolean {
        return next
    }

    override fun nextInt(): Int {
        val value = pending

        if (value == last) {
            // An empty progression starts with pending at last and next false, so the first
            // nextInt call throws.
            if (!next) throw NoSuchElementException()
            next = false
        } else {
            pending += step
        }

        return value
    }
}
