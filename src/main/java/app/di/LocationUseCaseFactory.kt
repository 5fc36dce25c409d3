/*
 * Builds a MainRepository from seven dependencies, each resolved from Koin whenever the definition
 * runs.
 */
package app.di

import org.koin.core.definition.Definition
import org.koin.core.qualifier.StringQualifier
import app.binding.LegacyApi
import driver.login.LoginInfo
import app.notice2.LocationTracker
import app.notice2.NoticeManager
import app.datastore.DataStoreManager
import app.localdb.coroutine.LocalDBManager
import app.feedback.SoundPlayer
import app.repository.MainRepository

/**
 * The LocationTracker is matched only by the qualifier name locationManager, so an unqualified
 * LocationTracker definition does not satisfy it; the other six dependencies are found by type
 * alone.
 */
val mainRepositoryFactory: Definition<MainRepository> = {
    val legacyApi = get<LegacyApi>()
    val loginInfo = get<LoginInfo>()
    val locationManager = get<LocationTracker>(StringQualifier("locationManager"))
    val noticeStore = get<NoticeManager>()
    val dataStoreManager = get<DataStoreManager>()
    val localDBManager = get<LocalDBManager>()
    val soundPlayer = get<SoundPlayer>()
    MainRepository(legacyApi, loginInfo, locationManager, noticeStore, dataStoreManager, localDBManager, soundPlayer)
}
