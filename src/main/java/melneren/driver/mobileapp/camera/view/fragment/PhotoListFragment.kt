/*
 * Shows the order's photos as a list. It puts the PhotoViewModel, which is shared across the host
 * activity's fragments, into LIST mode and binds it to the layout. Each emission of its photos
 * flow then goes to a PhotoAdapter built on that same view model.
 */
package melneren.driver.mobileapp.camera.view.fragment

import android.os.Bundle
import android.view.View
import app.photos.PhotoAdapter
import app.binding.BindingFragment
import app.binding2.AbstractListBinding
import herodv.melneren.driver.mobileapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import order.photo.OrderPhoto
import app.camera.upload.PhotoViewModel

class PhotoListFragment : BindingFragment<AbstractListBinding>() {
    private val layoutId: Int = R.layout.fragment_photo_list

    override val layoutResId: Int
        get() = layoutId

    private val viewModel: PhotoViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mode.value = PhotoViewModel.PhotoMode.LIST
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setItems(viewModel)

        val adapter = PhotoAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        collectWhenStarted(viewModel.photos) { photos ->
            // With fewer than five photos, an empty item is shown first
            val list = if(photos.size >= 5) photos else photos.toMutableList().apply {
                add(0, OrderPhoto.EMPTY)
            }
            adapter.submitList(list)
        }
    }
}
