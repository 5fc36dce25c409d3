/*
 * Shows OrderPhoto items as image tiles, loading each one's orderInfo with Glide into the
 * binding's ivFrame. Submitted lists are diffed with diffCallback. It inflates the same
 * fragment_photo_item layout as the Uri grid, and every position uses one view type.
 */
package app.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import herodv.melneren.driver.mobileapp.R
import order.photo.OrderPhoto

class PhotoListAdapter() :
        ListAdapter<OrderPhoto,
                PhotoViewHolder>(diffCallback) {


    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<OrderPhoto>() {
            override fun areContentsTheSame(oldItem: OrderPhoto, newItem: OrderPhoto): Boolean {
                return oldItem == newItem
            }

            // Photos are the same item when their imageHash matches, and they redraw when any
            // field compared by equals differs.
            override fun areItemsTheSame(oldItem: OrderPhoto, newItem: OrderPhoto): Boolean {
                return oldItem.imageHash == newItem.imageHash
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.fragment_photo_item,
            parent, false))
    }
    override fun getItemCount(): Int = currentList.size

    /**
     * The position parameter picks the photo, and the frame is clipped to its outline before Glide
     * loads into it without animation.
     */
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.binding?.let {
            it.ivFrame.setClipToOutline(true)
            Glide.with(it.ivFrame)
                .load((currentList[position].orderInfo))
                .dontAnimate()
                .into(it.ivFrame)
        }
    }
}
