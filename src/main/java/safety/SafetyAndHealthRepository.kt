/*
 * Groups the data store, login info and driver API for the safety screens.
 */
package safety

import app.datastore.DataStoreManager
import app.driver.login.DriverApi
import driver.login.LoginInfo

class SafetyAndHealthRepository(
    val dataStoreManager: DataStoreManager,
    val loginInfo: LoginInfo,
    val api: DriverApi,
)
