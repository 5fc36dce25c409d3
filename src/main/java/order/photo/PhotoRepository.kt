/*
 * Holds the login info, datastore, photo API and local database that the order photo actions
 * share, plus two negative id constants.
 */
package order.photo

import app.datastore.DataStoreManager
import app.localdb.coroutine.LocalDBManager
import driver.login.LoginInfo

class PhotoRepository(
    val loginInfo: LoginInfo,
    val dataStoreManager: DataStoreManager,
    val photoApi: PhotoApi,
    val localDBManager: LocalDBManager,
) {
    val unsetId = -1L
    val unsetIdAlt = -2L
}
