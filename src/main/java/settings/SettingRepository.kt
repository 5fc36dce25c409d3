package settings

import app.datastore.DataStoreManager
import driver.login.LoginInfo

/**
 * What the splash screen reads at start: the stored settings, and the session kept in memory
 * (the login info and the host that referred this start), which a new start clears.
 */
class SettingRepository(
    val settings: DataStoreManager,
    loginInfo: LoginInfo,
) {
    val cache = Cache(loginInfo)

    class Cache(private val loginInfo: LoginInfo) {
        var referrerHost: String? = null

        fun clear() {
            loginInfo.reset()
            referrerHost = null
        }
    }
}
