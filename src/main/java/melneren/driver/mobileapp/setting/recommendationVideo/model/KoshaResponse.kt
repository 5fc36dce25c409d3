/*
 * Top-level wrapper whose single response field holds the header and an optional body.
 */
package melneren.driver.mobileapp.setting.recommendationVideo.model

import androidx.annotation.Keep

@Keep
data class KoshaResponse(
    val response: Response
)
