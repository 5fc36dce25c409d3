/*
 * Shows photos in a pager, with the activity-shared PhotoViewModel put into VIEWER mode. Loading
 * into the PhotoListAdapter and observing are handed off to PhotoViewerLoadJob and
 * PhotoViewerObserveJob, and each job receives this fragment.
 */
package melneren.driver.mobileapp.camera.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.photos.PhotoListAdapter
import app.binding.BindingFragment
import app.binding.CoroutineErrorHandlers
import app.binding2.PhotoPickerBinding
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import photosave.PhotoViewerLoadJob
import photosave.PhotoViewerObserveJob
import app.camera.upload.PhotoViewModel

class PhotoViewerFragment : BindingFragment<PhotoPickerBinding>() {
    private val layoutId: Int = R.layout.fragment_photo_viewer

    override val layoutResId: Int
        get() = layoutId

    val viewModel: PhotoViewModel by sharedViewModel()

    var firstLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mode.value = PhotoViewModel.PhotoMode.VIEWER
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setItem(viewModel)

        val adapter = PhotoListAdapter()
        binding.viewPager.adapter = adapter

        // Both jobs start in the view's lifecycle scope with the main error handler. They are
        // cancelled together with the view and launched again on every onViewCreated. They run
        // side by side, and neither waits for the other.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineErrorHandlers.mainHandler, block = PhotoViewerLoadJob(this, adapter))
        viewLifecycleOwner.lifecycleScope.launch(CoroutineErrorHandlers.mainHandler, block = PhotoViewerObserveJob(this))
    }

    companion object {
    }
}
