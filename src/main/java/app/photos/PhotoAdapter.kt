/*
 * Shows an order's photos in a RecyclerView, with any entry whose imageHash is empty drawn as an
 * "add" tile. getItemViewType picks the tile kind, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the shared PhotoViewModel to each binding. Photo tiles load
 * orderInfo through Glide and call deletePhoto from their delete button. Taps on photo tiles emit
 * a NavigateCommand to the photo viewer. Its index drops by one when the add tile is first, so the
 * viewer counts photos only.
 */
package app.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingViewHolder
import app.binding.NavigateCommand
import app.binding2.ImageBinding
import app.binding2.ImageDeleteBinding
import app.camera.upload.PhotoViewModel
import com.bumptech.glide.Glide
import herodv.melneren.driver.mobileapp.R
import order.photo.OrderPhoto
import ui.setOnSingleClickListener

class PhotoAdapter(val viewModel: PhotoViewModel) : ListAdapter<OrderPhoto,
        PhotoAdapter.ItemViewHolder<*>>(diffCallback) {

    override fun getItemCount(): Int = currentList.size

    /**
     * An empty imageHash marks the add tile (type 0); any other item is a photo tile (type 1).
     */
    override fun getItemViewType(position: Int): Int {
        return with(currentList[position]) {
            if (imageHash.isEmpty()) ItemType.AddItemView.viewType else ItemType.PhotoItemView.viewType
        }
    }

    /**
     * The type is mapped back through ItemType, and a number that matches no entry throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val itemType = ItemType.values().firstOrNull { it.viewType == viewType }
                ?: throw IllegalArgumentException()
        return when (itemType) {
            ItemType.AddItemView -> {
                ItemViewHolder.AddItemViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.item_component_photo_add, parent, false
                ))
            }
            ItemType.PhotoItemView -> {
                ItemViewHolder.PhotoItemViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.item_component_photo_list, parent, false
                ))
            }
        }
    }

    /**
     * Add tiles get only the view model as handler. Photo tiles get the item, its type label from
     * OrderPhoto.PhotoType.fromCode, the view model and the two image views.
     */
    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        if (holder is ItemViewHolder.AddItemViewHolder) {
            holder.binding?.let {
                it.setHandler(viewModel)
            }
        } else if (holder is ItemViewHolder.PhotoItemViewHolder) {
            // The item is read at holder.adapterPosition, not at the position parameter.
            val photo = currentList[holder.adapterPosition]
            holder.binding?.let {
                with(it) {
                    setItem(photo)
                    setText(OrderPhoto.PhotoType.fromCode(photo.imageType).label)
                    setViewModel(this@PhotoAdapter.viewModel)
                    // Glide fills buttonImageDelete with photo.orderInfo, center-cropped and with
                    // no fade.
                    buttonImageDelete?.let { imageView ->
                        Glide.with(imageView)
                                .load((photo.orderInfo))
                                .dontAnimate()
                                .centerCrop()
                                .into(imageView)
                    }
                    imageDeleteButton?.setOnClickListener {
                        this@PhotoAdapter.viewModel.deletePhoto(photo)
                    }
                }
            }
        }
    }

    /**
     * Sealed, so the when in onCreateViewHolder and the is checks in binding cover both tile
     * kinds.
     */
    sealed class ItemViewHolder<T : ViewDataBinding>(view: View) : BindingViewHolder<T>(view) {
        class AddItemViewHolder(view: View) : ItemViewHolder<ImageBinding>(view)

        class PhotoItemViewHolder(view: View) : ItemViewHolder<ImageDeleteBinding>(view)
    }

    fun interface PhotoClickHandler {
        fun onClick(photo: OrderPhoto)
    }

    // SwitchClickListener (kind 1) opens the viewer at the clicked photo, counted as in
    // onViewAttachedToWindow: the add item, when first, is skipped.
    val onPhotoClick = PhotoClickHandler { photo ->
        val index = currentList.indexOf(photo)
        // Example: with list [add, A, B], tapping B gives indexOf 2, and the add tile at 0 turns
        // it into param 1.
        viewModel.emitViewEvent(NavigateCommand(R.id.photoViewerFragment, Bundle().apply {
            putInt("param", if (currentList[0].imageHash.isEmpty()) index - 1 else index)
        }))
    }

    /**
     * The click listener is set only on photo tiles whose holder has a lifecycleOwner. It is set
     * on attach, so it reads the holder's adapter position at tap time.
     */
    override fun onViewAttachedToWindow(holder: ItemViewHolder<*>) {
        if (holder.lifecycleOwner != null && holder !is ItemViewHolder.AddItemViewHolder) {
            holder.binding?.root?.setOnSingleClickListener {
                // The add item, when present, sits at position 0 and is not a photo
                viewModel.emitViewEvent(NavigateCommand(R.id.photoViewerFragment, Bundle().apply {
                    // Example: with an add tile first, a photo at adapter position 3 opens the
                    // viewer at 2. With no add tile, it opens at 3.
                    putInt("param", if (currentList[0].imageHash.isEmpty()) {
                        holder.adapterPosition - 1
                    } else {
                        holder.adapterPosition
                    })
                }))
            }
        }
    }

    companion object {
        /**
         * Items match by imageHash and change when equals differs. Every add tile has the same
         * empty hash, so such tiles count as one item.
         */
        val diffCallback = object : DiffUtil.ItemCallback<OrderPhoto>() {
            override fun areContentsTheSame(oldItem: OrderPhoto, newItem: OrderPhoto): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: OrderPhoto, newItem: OrderPhoto): Boolean {
                return oldItem.imageHash == newItem.imageHash
            }
        }

        /**
         * The viewType numbers are what getItemViewType returns and onCreateViewHolder receives.
         */
        enum class ItemType(val viewType: Int) {
            AddItemView(0),
            PhotoItemView(1)
        }
    }
}
