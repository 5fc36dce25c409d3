// Stand-in for the Kakao SDK navigation model (com.kakao.sdk:v2-navi), which is not served here:
// only the options and constants the app uses, with Kakao Navi's values.
package com.kakao.sdk.navi.model

enum class CoordType(val value: String) { WGS84("wgs84") }

enum class VehicleType(val value: Int) { TWO_WHEEL(7) }

enum class RpOption(val value: Int) { NO_AUTO(4) }

data class NaviOption(
    val coordType: CoordType? = null,
    val vehicleType: VehicleType? = null,
    val rpOption: RpOption? = null,
)
