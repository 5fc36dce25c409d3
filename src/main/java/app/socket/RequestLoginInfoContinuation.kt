/*
 * Fetches the driver's login info by calling baseApi.getDetail with 0 and a fixed request name.
 */
package app.socket

import app.driver.login.DriverLoginInfo
import melneren.driver.mobileapp.api.retrofit.APIParseResult

suspend fun SocketConnection.requestLoginInfo() : APIParseResult<DriverLoginInfo> {
    return baseApi.getDetail(0, "wda_Driver_LoginInfo7")
}
