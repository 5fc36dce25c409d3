/*
 * Returns the distance and elapsed-time strings as a pair, distance first; both fields are
 * overwritten on every call.
 */
package app.lanvonex

internal class DistanceAndElapsedTimeMapper {
    private lateinit var firstValue: String
    private lateinit var secondValue: String

    operator fun invoke(distance: String, elapsedTime: String): Pair<String, String> {
        firstValue = distance
        secondValue = elapsedTime
        return Pair(firstValue, secondValue)
    }
}
