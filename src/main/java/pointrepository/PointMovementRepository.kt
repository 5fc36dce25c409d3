package pointrepository

import pointapi.PointMovementApi

/**
 * The driver's point movements (wda_Driver_CashPointList2); the list coroutine calls the api
 * directly.
 */
class PointMovementRepository(val api: PointMovementApi)
