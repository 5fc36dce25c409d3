/*
 * Bundles login info and a DataStoreManager into one value whose fields Java sees as plain fields.
 */
package app.config.flow

import app.datastore.DataStoreManager

import driver.login.LoginInfo

class RepositoryDependencies internal constructor(
    @JvmField
    val loginInfo: LoginInfo,
    @JvmField val dataStoreManager: DataStoreManager,
)
