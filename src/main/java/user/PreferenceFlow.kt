package user

import driver.login.LoginInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Whether the company sets the given flag (company_driver_config_flag), again on each change of the flags. */
class PreferenceFlow(private val loginInfo: LoginInfo, private val flag: LoginInfo.LoginFlag) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        loginInfo.permissionFlags.map { (it and flag.bit) > 0 }.distinctUntilChanged().collect(collector)
    }
}
