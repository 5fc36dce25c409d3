/*
 * Gson model of one partner banner, with each field bound to a JSON key of the same name.
 */
package banner

import com.google.gson.annotations.SerializedName

/**
 * Only the start and end times are nullable; every other field is declared non-null.
 */
data class PartnerData(
	@SerializedName("bannerId")
	val bannerId: Int,
	@SerializedName("partnerName")
	val partnerName: String,
	@SerializedName("bannerImageHash")
	val bannerImageHash: String,
	@SerializedName("header1")
	val header1: String,
	@SerializedName("header2")
	val header2: String,
	@SerializedName("body")
	val body: String,
	@SerializedName("description")
	val description: String,
	@SerializedName("targetUrl")
	val targetUrl: String,
	@SerializedName("startDatetime")
	val startDatetime: String?,
	@SerializedName("endDatetime")
	val endDatetime: String?
)
