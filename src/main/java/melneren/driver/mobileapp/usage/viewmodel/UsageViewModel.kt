package melneren.driver.mobileapp.usage.viewmodel

import androidx.lifecycle.MutableLiveData
import app.binding.BaseViewModel
import herodv.melneren.driver.mobileapp.R

/**
 * The usage screen's pages: one picture each, shown in order. The screen's buttons move
 * [pageIndex] on and back.
 */
class UsageViewModel : BaseViewModel() {

    val iconIds: List<Int> = listOf(
        R.drawable.ic_usage_guide01,
        R.drawable.ic_usage_guide02,
        R.drawable.ic_usage_guide03,
        R.drawable.ic_usage_guide04
    )

    val pageIndex = MutableLiveData(0)
}
