package user

import driver.login.LoginInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The logged-in driver's values as the main screen reads them, from LoginInfo (the login answer). */
class UserPreferences(val preferences: LoginInfo) {
    /** working_state_cd: 0 finished, 1 active, 2 resting. */
    val workState: Flow<Int> get() = preferences.mode
    val userId: Long get() = preferences.driverId
    /** LoginInfo keeps company_id in shiftId. */
    val companyId: Long get() = preferences.shiftId
    /** limit_new_order: how many new orders the list shows before the rest. */
    val receiptLimit: Flow<Int> get() = preferences.vehicleTypeFlags
    /** driver_config_flag. */
    val permissions: StateFlow<Int> get() = preferences.featureFlags
    /** The login answer names no auto-refresh period, so the loop stays off (0). */
    val autoRefreshSeconds: Int get() = 0

    fun clear() = preferences.reset()

    object Key {
        val COMPANY_FILTER_FIX_OWN_COMPANY = LoginInfo.LoginFlag.COMPANY_FILTER_FIX_OWN_COMPANY
        val COMPANY_FILTER_FIX_SHARED_COMPANY = LoginInfo.LoginFlag.COMPANY_FILTER_FIX_SHARED_COMPANY
    }
}
