/*
 * Sends the driver login request, gathering the push token from login info, a device UUID and
 * device details from the repository, then calling the API's login with the constructor's login
 * flag and company id. The device UUID is read from the data store; when it is missing or blank, a
 * new one is generated and written under deviceUuidKey before the request is built.
 */
package app.login

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.datastore.DataStoreManager
import app.driver.login.DriverLoginInfo
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import java.util.UUID

class RequestLoginCoroutine(
  private val repository: LoginRepository,
  private val loginFlag: Int,
  private val companyId: Int,
) {
  suspend operator fun invoke(): APIParseResult<DriverLoginInfo> {
    val restApi = repository.apiService
    val loginInfo = repository.loginInfo
    val dataStoreManager = repository.dataStoreManager
    // A null push token is sent as an empty string.
    val fcmToken = loginInfo.token.orEmpty()
    // A stored value is parsed and printed back in canonical lowercase form; a non-blank value
    // that is not a valid UUID makes fromString throw out of invoke instead of triggering a new
    // one.
    val deviceUuid = dataStoreManager.deviceUuid.value
      ?.takeUnless { it.isBlank() }
      ?.let { UUID.fromString(it).toString() }
      ?: generateDeviceUuid().also {
        dataStoreManager.writeToPreference(
          DataStoreManager.Settings2.PreferenceKeys.deviceUuidKey,
          it
        )
      }
    val deviceInfo = repository.deviceInfo
    val osType = deviceInfo.osType
    val appId = deviceInfo.apiId
    val deviceType = deviceInfo.deviceType
    val mobileCarrier = deviceInfo.mobileCarrier

    return restApi.login(
      1,
      "wda_Driver_Login9",
      149,
      appId,
      deviceUuid,
      osType,
      Build.VERSION.SDK_INT,
      loginFlag,
      fcmToken,
      companyId,
      deviceType,
      mobileCarrier
    )
  }

  /**
   * Tries ANDROID_ID first, then the telephony device id when READ_PHONE_STATE is granted, else a
   * random UUID; name-based UUIDs repeat for the same input.
   */
  private fun generateDeviceUuid(): String {
    val context = repository.deviceInfo.context
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    return try {
      // Every ANDROID_ID other than this shared value is hashed into a name-based UUID. This value
      // takes the phone-state path.
      if (androidId != "9774d56d682e549c") {
        UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8")))
      } else {
        // Without READ_PHONE_STATE this returns a random UUID, and the caller stores
        // it.
        if(ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return UUID.randomUUID().toString()

        val deviceId = ((context.getSystemService(
          Context.TELEPHONY_SERVICE
        ) as TelephonyManager).deviceId)
        // A null device id also ends in a random UUID.
        deviceId?.let {
          UUID.nameUUIDFromBytes(it.toByteArray(charset("utf8")))
        } ?: run {
          UUID.randomUUID()
        }
      }.toString()
    } catch (e: Exception) {
      // Any exception from the lookups above is printed and replaced by a random UUID.
      e.printStackTrace()

      UUID.randomUUID().toString()
    }
  }
}
