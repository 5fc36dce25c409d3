/*
 * Assembles a LocalDBManager from the LocalDatabase, DataStoreManager, LoginInfo and LegacyApi,
 * all resolved from Koin when this runs.
 */
package app.di

import org.koin.core.definition.Definition
import melneren.driver.mobileapp.base.LocalDatabase
import app.datastore.DataStoreManager
import app.localdb.coroutine.LocalDBManager
import driver.login.LoginInfo
import app.binding.LegacyApi

/**
 * A missing definition for any of the four makes this whole lookup fail.
 */
val localRepository: Definition<LocalDBManager> = {
    val localDatabase = get<LocalDatabase>()
    val dataStoreManager = get<DataStoreManager>()
    val loginInfo = get<LoginInfo>()
    val legacyApi = get<LegacyApi>()
    LocalDBManager(localDatabase, dataStoreManager, loginInfo, legacyApi)
}
