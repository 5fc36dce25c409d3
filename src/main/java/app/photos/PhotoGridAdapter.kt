/*
 * Shows a list of image Uris as tiles, each drawn by Glide into the binding's ivFrame. ListAdapter
 * diffs submitted lists with diffCallback, where a Uri serves as both its identity and its
 * content. A single view type inflates fragment_photo_item. Binding clips the frame to its outline
 * before loading.
 */
package app.photos

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingViewHolder
import app.binding2.ImageOnlyBinding
import app.camera.upload.PhotoViewModel
import com.bumptech.glide.Glide
import herodv.melneren.driver.mobileapp.R

class PhotoGridAdapter(viewModel: PhotoViewModel) :
        ListAdapter<Uri,
                PhotoGridAdapter.GridPhotoViewHolder>(diffCallback) {


    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Uri>() {
            override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean {
                return oldItem == newItem
            }

            // Equal Uris are one item, so duplicates in a list cannot be told apart.
            override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * There is only one tile kind, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridPhotoViewHolder {
        return GridPhotoViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.fragment_photo_item,
                parent, false))
    }
    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: GridPhotoViewHolder, position: Int) {
        holder.binding?.let {
            // Clipping cuts the loaded image to the view's outline shape instead of letting it
            // draw past it.
            it.ivFrame.setClipToOutline(true)
            Glide.with(it.ivFrame)
                    .load(currentList[position])
                    .dontAnimate()
                    .into(it.ivFrame)
        }
    }


    /**
     * Inner, so each holder keeps a reference to its adapter.
     */
    inner class GridPhotoViewHolder(v: View) : BindingViewHolder<ImageOnlyBinding>(v)
}
