/*
 * Describes one entry: legaldongCode, legaldongNm and vidoUrl, all as strings.
 */
package melneren.driver.mobileapp.setting.recommendationVideo.model

import androidx.annotation.Keep

@Keep
data class Item(
    val legaldongCode: String,
    val legaldongNm: String,
    val vidoUrl: String,
)
