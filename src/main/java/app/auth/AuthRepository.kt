/*
 * Sends authority-number requests and confirmations for a phone through the legacy object API,
 * passing a fixed numeric first argument and a procedure name with each call.
 */
package app.auth

import app.api2.LegacyObjectApi
import app.datastore.DataStoreManager

class AuthRepository(private val authApi: LegacyObjectApi, val dataStoreManager: DataStoreManager) {
    suspend fun confirmAuthorityNumber(phone: String, authNumber: String) = authApi.postLegacyObjectWithAuthority(
        0,
        "wda_TcmAuthorityNumber_Confirm",
        phone,
        authNumber
    )

    suspend fun requestAuthorityNumber(phone: String) = authApi.postLegacyObject(
        1,
        "wda_TcmAuthorityNumber_Request",
        phone
    )
}
