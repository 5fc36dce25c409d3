/*
 * Pairs a distance with an elapsed time, distance first, unchanged.
 */
package melneren.driver.mobileapp.main.viewModel

private suspend fun distanceTimeZipper(
    distance: String,
    elapsedTime: String,
): Pair<String, String> = Pair(distance, elapsedTime)
