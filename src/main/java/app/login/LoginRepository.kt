/*
 * Holds the shared login info, data store manager and device info, and gives the use cases lazy
 * access to the DriverApi from Koin. Saving a login result stores its key, copies it into the
 * in-memory login info, applies the rest, and then adjusts stored preferences to fit the granted
 * flags. The flag checks run after applyLoginInfo, so they see the new flags.
 */
package app.login

import app.datastore.DataStoreManager
import app.driver.login.DriverApi
import app.driver.login.DriverLoginInfo
import driver.login.LoginInfo
import org.koin.core.context.GlobalContext
import ui.DeviceInfo

class LoginRepository(
    val loginInfo: LoginInfo,
    val dataStoreManager: DataStoreManager,
    val deviceInfo: DeviceInfo
) {

    /**
     * Resolved from Koin on first use and reused after that; apiService and getApiService both
     * read this same instance.
     */
    private val lazyService = lazy { GlobalContext.get().get<DriverApi>() }

    val apiService: DriverApi get() = lazyService.value

    suspend fun saveLoginInfo(info: DriverLoginInfo) {
        DataStoreManager.setData(
            dataStoreManager.dataStore,
            DataStoreManager.Settings2.PreferenceKeys.loginKeyKey,
            info.loginKey
        )
        loginInfo.phoneNumber = info.loginKey

        loginInfo.applyLoginInfo(info)

        // Without distance sorting, a stored sort type of 0 is changed to 1, and any other value
        // is left as it is.
        if (!loginInfo.hasFlag(LoginInfo.LoginFlag.DISTANCE_SORT_ABLE) && dataStoreManager.orderSortingType.value == 0) {
            dataStoreManager.writeToPreference(
                DataStoreManager.Settings2.PreferenceKeys.orderSortingTypeKey,
                1
            )
        }

        if (loginInfo.hasFlag(LoginInfo.LoginFlag.DISTANCE_CIRCLE_LOCK))
            dataStoreManager.writeToPreference(
                DataStoreManager.Settings2.PreferenceKeys.mapSelectedDistanceKey,
                -1
            )

        if (!loginInfo.hasFlag(LoginInfo.LoginFlag.DIRECT_RUN_ABLE)) {
            dataStoreManager.writeToPreference(
                DataStoreManager.Settings2.PreferenceKeys.useOrderOneClickKey,
                false
            )
        }
    }

    suspend fun setEncryptKey(key: String){
        DataStoreManager.setData(
            dataStoreManager.dataStore,
            DataStoreManager.Settings2.PreferenceKeys.encryptKeyKey,
            key
        )
        loginInfo.email = key
    }

    companion object {
        fun getApiService(repository: LoginRepository): DriverApi = repository.lazyService.value
    }
}
