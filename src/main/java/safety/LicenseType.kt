/*
 * Maps each integer license code to its Korean display label. UNKNOWN uses code 0.
 */
package safety

enum class LicenseType(val code: Int, val label: String) {
    FIRST_LARGE(11, "1종대형"),
    FIRST_NORMAL(12, "1종보통"),
    FIRST_SMALL(13, "소형1종"),
    LARGE_TOW_TRUCK(14, "대형견인차(트레일러)"),
    RESCUE_VEHICLE(15, "구난차(레커)"),
    SMALL_TOW_TRUCK(16, "소형견인차"),
    SECOND_NORMAL(32, "2종보통"),
    SECOND_SMALL(33, "2종소형"),
    SECOND_MOTORCYCLE(38, "2종원자"),
    UNKNOWN(0, "미지정");

    /**
     * Has no members of its own.
     */
    companion object
}
