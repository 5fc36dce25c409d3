/*
 * Sends the driver's position and motion readings through updateLocation under a fixed model code.
 */
package app.repository

/**
 * Accuracy, altitude and bearing are truncated toward zero before sending, so 12.9 becomes 12.
 */
suspend fun MainRepository.requestDriverLocateEvent(
    latitude: Double,
    longitude: Double,
    accuracy: Float,
    altitude: Double,
    bearing: Float,
) = mainApi.updateLocation(
    0,
    modelCode = "wda_Driver_LocateEventSet",
    latitude = latitude,
    longitude = longitude,
    accuracy = accuracy.toInt(),
    altitude = altitude.toInt(),
    bearing = bearing.toInt()
)
