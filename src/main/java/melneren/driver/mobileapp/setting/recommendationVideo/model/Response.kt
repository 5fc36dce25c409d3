/*
 * Pairs the status header with a body that may be null.
 */
package melneren.driver.mobileapp.setting.recommendationVideo.model

import androidx.annotation.Keep

@Keep
data class Response(
    val header: Header,
    val body: Body?
)
