/*
 * Gson fills two planned datetime strings from the named JSON fields, and each defaults to empty.
 */
package driver.order.info

import com.google.gson.annotations.SerializedName

data class OrderExtraInfo(
    @SerializedName("pickup_plan_datetime")
    val pickUpPlanDateTime: String = "",

    @SerializedName("done_plan_datetime")
    val donePlanDateTime: String = "",
)
