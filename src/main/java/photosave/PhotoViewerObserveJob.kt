/*
 * Turns page changes into a flow and combines it with the view model's photo list. The indicator
 * and label redraw when the page or the photos change, for as long as the calling coroutine runs.
 */
package photosave

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import melneren.driver.mobileapp.camera.view.fragment.PhotoViewerFragment

/**
 * Follows the pager: the indicator shows "page / count" and the label the shown photo's
 * description.
 */
class PhotoViewerObserveJob(private val fragment: PhotoViewerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pager = fragment.binding.viewPager
        val pages = callbackFlow {
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    trySend(position)
                }
            }
            // Seeds the current page, because combine emits nothing until each flow has a value,
            // and no onPageSelected may come before the first swipe.
            trySend(pager.currentItem)
            pager.registerOnPageChangeCallback(callback)
            awaitClose { pager.unregisterOnPageChangeCallback(callback) }
        }
        combine(pages, fragment.viewModel.photos) { position, photos -> position to photos }
            .collect { (position, photos) ->
                val photo = photos.getOrNull(position)
                // Example: position 1 of 3 photos shows "2 / 3". An empty list blanks the
                // indicator, and a position past the end leaves the label empty through getOrNull.
                fragment.binding.indicator.text = if (photos.isEmpty()) "" else "${position + 1} / ${photos.size}"
                fragment.binding.labelDescription.text = photo?.description.orEmpty()
            }
    }
}
