/*
 * Carries one page of response items with its count and page position.
 */
package melneren.driver.mobileapp.setting.recommendationVideo.model

import androidx.annotation.Keep

@Keep
data class Body(
    val items: Items,
    val totalCount: Int,
    val numOfRows: Int,
    val pageNo: Int
)
