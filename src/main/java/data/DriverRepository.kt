package data

import app.api.request
import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.Flow
import melneren.driver.mobileapp.setting.caldador.model.AroundDriver
import melneren.driver.mobileapp.setting.caldador.model.DriverOrder

/**
 * The drivers-around screen's data: each flow asks the server again on every collection, and the
 * stored settings (the navi app picks the map) come from the app's data store.
 */
class DriverRepository(private val api: AroundDriverApi, val preferences: DataStoreManager) {

    fun fetchDrivers(): Flow<List<AroundDriver>> = request { api.getAroundDrivers() }

    /** The running orders of the driver with this id (a shop and a customer marker each). */
    fun driverLocation(driverId: Int): Flow<List<DriverOrder>> = request { api.getDriverOrders(driverId = driverId) }
}
