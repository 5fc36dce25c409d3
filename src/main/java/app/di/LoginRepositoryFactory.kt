/*
 * Builds a LoginRepository from LoginInfo, DataStoreManager and DeviceInfo, each resolved from
 * Koin when the definition is invoked.
 */
package app.di

import org.koin.core.definition.Definition
import driver.login.LoginInfo
import app.datastore.DataStoreManager
import ui.DeviceInfo
import app.login.LoginRepository

val loginRepositoryFactory: Definition<LoginRepository> = {
    val loginInfo = get<LoginInfo>()
    val dataStoreManager = get<DataStoreManager>()
    val deviceInfo = get<DeviceInfo>()
    LoginRepository(loginInfo, dataStoreManager, deviceInfo)
}
