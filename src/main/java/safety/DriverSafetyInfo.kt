/*
 * Holds the driver safety record parsed from JSON by Gson through SerializedName keys.
 */
package safety

import com.google.gson.annotations.SerializedName

/**
 * Only the name and the two integer fields are non-null. The license number, dates and three hash
 * fields may be null. The check times are strings and their expiry flags are integers.
 */
data class DriverSafetyInfo(
    @SerializedName("driver_name")
    val driverName: String,
    @SerializedName("license_type_cd")
    val licenseTypeCd: Int,
    @SerializedName("license_num")
    val licenseNumber: String?,
    @SerializedName("cert_date")
    val certDate: String?,
    @SerializedName("helmet_hash")
    val helmetHash: String?,
    @SerializedName("license_hash")
    val licenseHash: String?,
    @SerializedName("cert_hash")
    val certHash: String?,
    @SerializedName("bike_checked_at")
    val bikeCheckedAt: String?,
    @SerializedName("bike_checked_expired")
    val bikeCheckedExpired: Int,
    @SerializedName("rule_checked_at")
    val ruleCheckedAt: String?,
    @SerializedName("rule_checked_expired")
    val ruleCheckedExpired: Int,
)
