package ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

/**
 * What the login sends about this phone, and the phone's own number. Each value is a String, as
 * each fills a String parameter of DriverApi.login (in RequestLoginCoroutine's order: apiId,
 * osType, deviceType, mobileCarrier).
 */
class DeviceInfo(val context: Context) {

    /** The application id this build runs under. */
    val apiId: String get() = context.packageName

    val osType: String get() = "android"

    /** The phone's maker and model, e.g. "samsung SM-G991N". */
    val deviceType: String get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    /** The network operator's name; empty without a SIM. */
    val mobileCarrier: String
        get() = telephony()?.networkOperatorName.orEmpty()

    /**
     * The SIM's own number in the local form ("+8210..." becomes "010..."), or null when the
     * permission is missing or the SIM does not tell it.
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getPhoneNumber(): String? {
        val allowed = listOf(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!allowed) return null
        val number = try {
            telephony()?.line1Number
        } catch (e: SecurityException) {
            null
        } ?: return null
        val digits = number.filter { it.isDigit() || it == '+' }
        return if (digits.startsWith("+82")) "0" + digits.removePrefix("+82") else digits
    }

    private fun telephony() = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
}
