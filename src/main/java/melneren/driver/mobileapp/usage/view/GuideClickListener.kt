package melneren.driver.mobileapp.usage.view

import android.view.View

/**
 * The usage screen's close and back buttons: [UsageActivity.DEFAULT_POSITION] closes the screen
 * (which opens the main screen), any other kind goes one page back, never before the first.
 */
class GuideClickListener(private val activity: UsageActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == UsageActivity.DEFAULT_POSITION) {
            activity.finish()
            return
        }
        val pageIndex = activity.usageViewModel.pageIndex
        val page = pageIndex.value ?: 0
        if (page > 0) pageIndex.value = page - 1
    }
}
