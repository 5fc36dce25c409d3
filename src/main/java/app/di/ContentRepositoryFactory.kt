/*
 * Builds a ContentRepositoryImpl around the registered ContentRepository, LoginInfo and
 * DataStoreManager.
 */
package app.di

import org.koin.core.definition.Definition
import content.ContentRepository
import content.ContentRepositoryImpl
import driver.login.LoginInfo
import app.datastore.DataStoreManager

/**
 * Its declared result is the Impl class, while the ContentRepository it wraps comes from a
 * separate definition.
 */
val contentRepositoryFactory: Definition<ContentRepositoryImpl> = {
    val contentRepository = get<ContentRepository>()
    val key = get<LoginInfo>()
    val dataStoreManager = get<DataStoreManager>()
    ContentRepositoryImpl(contentRepository, key, dataStoreManager)
}
