package guide

import androidx.lifecycle.MutableLiveData
import app.binding.BaseViewModel

/**
 * The first-run guide's pager state. The buttons of the guide layout ask for a page through
 * [pageEvent] (3: the last page, 0: the first); the activity follows [currentItem]. Event 1011
 * moves on to the usage screen.
 */
class GuideItem : BaseViewModel() {

    val currentItem = MutableLiveData(0)

    @JvmField val pageEvent = PageEvent(currentItem)

    /** Takes page requests from the layout's click handlers, which run on the main thread. */
    class PageEvent(private val page: MutableLiveData<Int>) {
        fun send(index: Int) {
            page.value = index
        }
    }
}
