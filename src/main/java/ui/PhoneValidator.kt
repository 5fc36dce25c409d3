/*
 * Checks Korean phone numbers with libphonenumber after stripping every non-digit.
 */
package ui

import android.content.Context
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneValidator(
    context: Context
) {
    private val phoneUtil = PhoneNumberUtil.createInstance(context)

    fun isValid(str: String): Boolean {
        return try {
            val cleanPhone = str.replace("[^0-9]".toRegex(), "")
            val isValidNumber = phoneUtil.isValidNumber(phoneUtil.parse(cleanPhone, "KR"))
            // Numbers starting with 010 must also be exactly 11 digits; for example, 010-1234-5678
            // becomes 01012345678. Input that can't be parsed gives false.
            if (cleanPhone.startsWith("010")) {
                isValidNumber && cleanPhone.length == 11
            } else {
                isValidNumber
            }
        } catch (e: NumberParseException) {
            false
        }
    }

    companion object
}
