/*
 * Sends an order's id and the given coordinates through sendOrderArrival with a fixed model code
 * and an empty message.
 */
package app.repository

suspend fun MainRepository.requestOrderArrivePickupPlace(orderId: Long, latitude: Double, longitude: Double) =
    mainApi.sendOrderArrival(
        0,
        modelCode = "wda_Order_ArrivePickupPlace",
        orderId = orderId,
        latitude = latitude,
        longitude = longitude,
        message = "",
    )
