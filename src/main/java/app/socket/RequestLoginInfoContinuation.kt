package app.socket

import driver.login.LoginInfo

suspend fun SocketConnection.requestLoginInfo() : LoginInfo? {
    // Fetches the login info with id 0 by this name; the result may be null.
    return baseApi.getDetail(0, "wda_Driver_LoginInfo7")
}
