/*
 * Mirrors a DistanceLimit on the filter layout. The seek bar moves to the limit's index, and the
 * label reads "거리 : " followed by "전체" for ALL, or by meters / 1000 with a "Km" suffix otherwise.
 */
package app.mainview.actions

import app.binding2.OrderFilterBinding
import app.search.DistanceLimit

class DistanceLabelUpdater(private val binding: OrderFilterBinding) : (DistanceLimit) -> Unit {
    // MainActivity also hands over itself and a spare view; the label needs neither.
    constructor(binding: OrderFilterBinding, host: Any?, view: Any?) : this(binding)

    override fun invoke(distance: DistanceLimit) {
        binding.apply {
            filterSeekBar.progress = distance.index
            otherCompanyLabel.text = String.format(
                FormatHelper.buildLabel(
                    "거리 : ",
                    if (distance == DistanceLimit.ALL) "전체"
                    else "${distance.meters / 1000}Km"
                )
            )
        }
    }
}

private object FormatHelper {
    /**
     * Joins the parts with no separator, so buildLabel("거리 : ", "전체") yields "거리 : 전체".
     */
    fun buildLabel(vararg parts: String) = parts.joinToString("")
}
