package app.login

import app.datastore.DataStoreManager
import app.driver.login.DriverApi
import app.driver.login.DriverLoginInfo
import driver.login.LoginInfo
import app.scope.ScopeProvider
import app.scope.ScopeRoot
import app.util.KoinHolder
import ui.DeviceInfo

class LoginRepository(
    val loginInfo: LoginInfo,
    private val dataStoreManager: DataStoreManager,
    private val deviceManager: DeviceInfo
): ScopeProvider {

    private val lazyService = lazy { getHost().root.c(null, DriverApi::class, null) as DriverApi }

    override fun getHost(): ScopeRoot = KoinHolder.koinApplication.scopeRoot

    suspend fun saveLoginInfo(info: DriverLoginInfo) {
        DataStoreManager.setData(
            dataStoreManager.getDataStore,
            DataStoreManager.Settings2.PreferenceKeys.loginKeyKey,
            info.loginKey
        )
        loginInfo.phoneNumber = info.loginKey

        loginInfo.applyLoginInfo(info)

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
            dataStoreManager.getDataStore,
            DataStoreManager.Settings2.PreferenceKeys.encryptKeyKey,
            key
        )
        loginInfo.email = key
    }

    companion object {
        fun getApiService(repository: LoginRepository): DriverApi = repository.lazyService.value
    }
}
