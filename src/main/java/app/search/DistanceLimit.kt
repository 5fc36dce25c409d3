/*
 * Distance choices that pair a meter value with a zero-based position.
 */
package app.search

enum class DistanceLimit(val meters: Int, val index: Int) {
    ONE_KILOMETER(1000, 0),
    TWO_KILOMETER(2000, 1),
    THREE_KILOMETER(3000, 2),
    FIVE_KILOMETER(5000, 3),
    EIGHT_KILOMETER(8000, 4),
    /**
     * ALL carries -1 instead of a distance.
     */
    ALL(-1, 5);

    companion object
}
