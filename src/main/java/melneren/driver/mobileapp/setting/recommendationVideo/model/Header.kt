/*
 * Carries the response's resultCode and resultMsg status fields as plain strings.
 */
package melneren.driver.mobileapp.setting.recommendationVideo.model

import androidx.annotation.Keep

@Keep
data class Header(
    val resultCode: String,
    val resultMsg: String
)
