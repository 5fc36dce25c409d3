package app.range

class IntRange(start: Int, endInclusive: Int) : IntRangeBase(start, endInclusive) {

    fun contains(value: Int): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal, e.g. 1..0 equals 5..2, so hashCode gives each of them -1.
     */
    override fun equals(other: Any?): Boolean {
        return other is IntRange &&
                ((isEmpty() && other.isEmpty()) ||
                        (first == other.first && last == other.last))
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun toString(): String = "$first..$last"

    companion object {
        val EMPTY = IntRange(1, 0)
    }
}

/**
 * The progression part of [IntRange]: stdlib's IntProgression can't be subclassed outside the stdlib
 * (its constructor is internal), so its steps of 1 are delegated to one.
 */
abstract class IntRangeBase(val first: Int, val last: Int) :
    Iterable<Int> by IntProgression.fromClosedRange(first, last, 1) {
    open fun isEmpty(): Boolean = first > last
}
