/*
 * Fetches the driver's point amount through mainApi under a fixed model path.
 */
package app.repository

suspend fun MainRepository.getDriverPoint() = mainApi.getDriverPointAmount(
    0,
    path = "wda_Driver_CallMoneyGet2"
)
