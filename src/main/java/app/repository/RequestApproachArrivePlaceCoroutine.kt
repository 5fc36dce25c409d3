/*
 * Sends an order's id and the given coordinates through sendOrderDeparture with a fixed model code
 * and an empty message.
 */
package app.repository

suspend fun MainRepository.requestApproachArrivePlace(orderId: Long, latitude: Double, longitude: Double) =
    mainApi.sendOrderDeparture(
        0,
        modelCode = "wda_Order_ApproachArrivePlace",
        orderId = orderId,
        latitude = latitude,
        longitude = longitude,
        message = "",
    )
