/*
 * Lets the user review picked photos in a tabbed pager, set each photo's type and description,
 * delete it, or start an upload. Each save request from the shared PhotoViewModel is run through
 * PhotoUrisContinuation and then fills the pager, with a TabSelectionListener tied to that list.
 * Each uri emitted by deleteRequests rebinds the type, description and delete controls to that
 * photo. photoCache and busy live in the view model and are reset in onDestroy.
 */
package melneren.driver.mobileapp.camera.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.photos.PhotoGridAdapter
import app.binding.BaseViewModel
import app.binding.BindingFragment
import app.binding.CoroutineErrorHandlers
import com.google.android.material.tabs.TabLayoutMediator
import app.binding2.PhotoGalleryBindingBase
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import order.photo.OrderPhoto
import photosave.PhotoDeleteAction
import photosave.PhotoTextWatcher
import photosave.PhotoTypeListener
import ui.setDebouncedClick
import app.camera.upload.PhotoUrisContinuation
import app.camera.upload.PhotoViewModel
import app.camera.upload.PhotosUploadJob

class PhotoSaveFragment : BindingFragment<PhotoGalleryBindingBase>() {

    private val layoutId: Int = R.layout.fragment_photo_save

    override val layoutResId: Int
        get() = layoutId

    val viewModel: PhotoViewModel by sharedViewModel()

    companion object {
        const val defaultPosition = 0
    }

    lateinit var textWatcher: PhotoTextWatcher

    /**
     * The view model outlives this fragment, so clearing photoCache and busy here keeps per-uri
     * edits and the busy flag from carrying over into the next use of this screen.
     */
    override fun onDestroy() {
        viewModel.photoCache.clear()
        viewModel.busy.value = false
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mode.value = PhotoViewModel.PhotoMode.SAVE
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setPhotoData(viewModel)

        val gridAdapter = PhotoGridAdapter(viewModel)
        binding.viewPager.adapter = gridAdapter

        // Runs in the view's lifecycle scope, so the tab mediator setup and the save-request
        // collection end with the view.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineErrorHandlers.mainHandler) {
            TabLayoutMediator(
                binding.photoTabLayout,
                binding.viewPager
            ) { _, _ -> }.attach()
            // mapLatest runs PhotoUrisContinuation on each request and then passes the same list
            // on. A newer request cancels one that is still running.
            collectWhenStarted(viewModel.saveRequests.mapLatest { PhotoUrisContinuation(viewModel).execute(it); it }) { photos ->
                if (photos.isEmpty()) {
                    viewModel.onConfirm()
                } else {
                    // Old listeners would resolve tab positions against an outdated uri list, so
                    // only the listener for the newest list is kept.
                    binding.photoTabLayout.clearOnTabSelectedListeners()
                    binding.photoTabLayout.addOnTabSelectedListener(TabSelectionListener(photos, this@PhotoSaveFragment))
                    gridAdapter.submitList(photos)
                }
            }
        }
        binding.buttonSaveToDone.setDebouncedClick {
            // While loading, the click is ignored so a second upload is not started. The job runs
            // in viewModelScope, so leaving this screen does not cancel it.
            if(viewModel.loadState.value != BaseViewModel.LoadState.Loading) {
                viewModel.viewModelScope.launch(CoroutineErrorHandlers.defaultHandler) { PhotosUploadJob(viewModel, true)() }
            }
        }
        binding.buttonAllSave.setDebouncedClick {
            if(viewModel.loadState.value != BaseViewModel.LoadState.Loading) {
                viewModel.viewModelScope.launch(CoroutineErrorHandlers.defaultHandler) { PhotosUploadJob(viewModel, false)() }
            }
        }

        collectWhenStarted(viewModel.deleteRequests.filterNotNull()) { uri ->
            if (::textWatcher.isInitialized) {
                binding.editDescription.removeTextChangedListener(textWatcher)
            }

            // The listener is removed for the same reason: the programmatic check below must not
            // reach the previous uri's listener.
            binding.photoTypeIndicator.setOnCheckedChangeListener(null)
            viewModel.photoCache[uri]?.let { currentPhoto ->
                binding.photoTypeIndicator.check(
                    when (currentPhoto.type) {
                        // A photo in the ERROR state gets -1, so no type is checked.
                        OrderPhoto.PhotoType.ERROR -> -1
                        OrderPhoto.PhotoType.ORDER_DONE -> R.id.typeOrderDone
                        OrderPhoto.PhotoType.OVERLOAD -> R.id.typeOverload
                        OrderPhoto.PhotoType.CUSTOMER_REQUEST -> R.id.typeCustomerRequest
                        OrderPhoto.PhotoType.CUSTOMER_ABSENCE -> R.id.typeCustomerAbsence
                        OrderPhoto.PhotoType.ETC -> R.id.typeEtc
                    }
                )
                binding.editDescription.setText(currentPhoto.description)
            }
            binding.photoTypeIndicator.setOnCheckedChangeListener(PhotoTypeListener(this@PhotoSaveFragment, uri))

            textWatcher = PhotoTextWatcher(this@PhotoSaveFragment, uri)
            binding.editDescription.addTextChangedListener(textWatcher)

            // Each emission rebinds the delete button to the current uri.
            binding.buttonPickedDelete.setDebouncedClick(onClick = PhotoDeleteAction(this@PhotoSaveFragment, uri))
        }

        collectWhenStarted(viewModel.busy) { isBusy ->
            binding.apply {
                buttonAllSave.isEnabled = isBusy
                buttonSaveToDone.isEnabled = isBusy
            }
        }
    }
}
