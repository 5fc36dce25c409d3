/*
 * Gson model holding a driver's point amount read from the point_amount key.
 */
package melneren.driver.mobileapp.main.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DriverPointAmount(
        @SerializedName("point_amount")
        val pointAmount: Long
)
