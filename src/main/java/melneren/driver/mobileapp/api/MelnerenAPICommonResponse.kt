/*
 * Common result object that APIResponseCall parses to tell server success from failure.
 */
package melneren.driver.mobileapp.api

import androidx.annotation.Keep

@Keep
data class MelnerenAPICommonResponse(
    val ret_cd : Long,
    val ret_val : Long,
    val ret_msg : String
)
