package content

import app.datastore.DataStoreManager
import driver.login.LoginInfo

/**
 * Wraps the ContentRepository of another definition with the session (LoginInfo) and local
 * storage the requests need.
 */
class ContentRepositoryImpl(
    private val contentRepository: ContentRepository,
    val loginInfo: LoginInfo,
    val dataStoreManager: DataStoreManager,
) : ContentRepository by contentRepository
