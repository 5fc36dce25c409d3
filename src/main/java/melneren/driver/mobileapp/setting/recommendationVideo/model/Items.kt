/*
 * Wraps the item list that is nested inside Body's items field.
 */
package melneren.driver.mobileapp.setting.recommendationVideo.model

import androidx.annotation.Keep

@Keep
data class Items(
    val item: List<Item>
)
