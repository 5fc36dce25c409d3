package ordertypes

// 주소검색 종류...
enum class AddressSearchType(val code: Int) {
    TYPE_LOT_NUMBER(0), // 지번을 통한 주소검색
    TYPE_ROAD_NAME(1), // 도로명을 통한 주소검색
    TYPE_LOT_AND_ROAD(2); // 지번과 도로명을 통한 주소검색

    companion object {
        /**
         * Unknown codes fall back to TYPE_LOT_NUMBER rather than throwing.
         */
        fun fromCode(code: Int): AddressSearchType {
            return values().firstOrNull { it.code == code } ?: TYPE_LOT_NUMBER
        }
    }
}
