package melneren.driver.mobileapp.api.retrofit

import androidx.annotation.Keep

/**
 * The answer of rest/where: b_rest is the base address of every legacy/... call.
 */
@Keep
data class WebAddress(
    val b_rest: String,
)
