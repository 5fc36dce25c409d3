/*
 * Builds re-stepped progressions that keep their direction, and half-open ranges; until maps
 * Int.MIN_VALUE to EMPTY because to - 1 would overflow.
 */
package app.range

fun IntProgression.step(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

infix fun Int.until(to: Int): IntRange {
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, to - 1)
}
