package photosave

import app.photos.PhotoListAdapter
import kotlinx.coroutines.CoroutineScope
import melneren.driver.mobileapp.camera.view.fragment.PhotoViewerFragment

/**
 * Feeds the viewer's pager with the order's photos. On the fragment's first load the pager opens
 * at the photo tapped in the list (argument "param").
 */
class PhotoViewerLoadJob(
    private val fragment: PhotoViewerFragment,
    private val adapter: PhotoListAdapter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.photos.collect { photos ->
            adapter.submitList(photos) {
                if (fragment.firstLoad) {
                    fragment.firstLoad = false
                    val index = fragment.arguments?.getInt("param") ?: 0
                    fragment.binding.viewPager.setCurrentItem(index.coerceIn(0, (photos.size - 1).coerceAtLeast(0)), false)
                }
            }
        }
    }
}
