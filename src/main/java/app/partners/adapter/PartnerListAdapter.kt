/*
 * Shows partner banners in a RecyclerView through DiffBindingAdapter. DIFF_CALLBACK decides which
 * rows changed. onBindViewHolder fills each row's OrderInfoBaseBinding with a circular image
 * loaded by Glide, four text fields, and a PartnerItemClickHandler that reports the click and
 * opens the banner's link.
 */
package app.partners.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import banner.PartnerData
import app.binding.DiffBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import app.binding2.OrderInfoBaseBinding
import herodv.melneren.driver.mobileapp.R
import app.partners.PartnersViewModel

class PartnerListAdapter(
    val viewModel: PartnersViewModel
) : DiffBindingAdapter<PartnerData>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PartnerData>() {
            override fun areItemsTheSame(oldItem: PartnerData, newItem: PartnerData): Boolean {
                // Rows are the same item only when bannerId matches, so a changed ID counts as a
                // removal plus an insertion rather than an update.
                return oldItem.bannerId == newItem.bannerId
            }

            override fun areContentsTheSame(oldItem: PartnerData, newItem: PartnerData): Boolean {
                // Only these nine fields are compared, so a change in any other PartnerData field
                // does not cause a rebind.
                return oldItem.partnerName == newItem.partnerName &&
                        oldItem.bannerImageHash == newItem.bannerImageHash &&
                        oldItem.header1 == newItem.header1 &&
                        oldItem.header2 == newItem.header2 &&
                        oldItem.body == newItem.body &&
                        oldItem.description == newItem.description &&
                        oldItem.targetUrl == newItem.targetUrl &&
                        oldItem.startDatetime == newItem.startDatetime &&
                        oldItem.endDatetime == newItem.endDatetime
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentHolder = holder as DiffViewHolder
        // Reads the item at bindingAdapterPosition instead of the position argument. The safe call
        // below skips all binding when the holder has no binding, and a binding of another type
        // makes the cast throw.
        val item = getItem(currentHolder.bindingAdapterPosition)
        (currentHolder.binding as OrderInfoBaseBinding?)?.apply {
            val button = this

            // ContainerLayout
            // 1. RoundLayout 체크
            containerLayout.clipToPadding = true
            // clipToOutline clips the children to the container's outline, so the image and text
            // stay inside its shape.
            containerLayout.clipToOutline = true

            // 2. Image loading
            val partnerResister = viewModel.repo
            val partnerImage = this.header2ImageView
            // The image request sends the logged-in phone number and a fixed type value as
            // headers, and its URL ends with bannerImageHash. A spinning placeholder shows until
            // the image loads, and centerCrop followed by circleCrop yields a round thumbnail.
            Glide.with(partnerImage)
                .load(LazyHeaders.Builder()
                    .addHeader("__lk", partnerResister.loginInfo.phoneNumber)
                    .addHeader("__tp", "2")
                    .build()
                    .run {
                        GlideUrl("https://api.partner-app.example/legacy/file/PartnersImage/${item.bannerImageHash}", this)
                    }
                )
                .placeholder(CircularProgressDrawable(currentHolder.itemView.context).apply {
                    strokeWidth = 2f
                    centerRadius = 10f
                    start()
                })
                .centerCrop()
                .circleCrop()
                .into(partnerImage)

            partnerImage.contentDescription = item.partnerName

            // 3. text loading
            button.descriptionView.text = item.header1
            button.header1View.text = item.header2
            button.titleView.text = item.body
            button.bodyView.text = item.description

            // 4. Add Click event
            val clickHandler = PartnerItemClickHandler(
                adapter = this@PartnerListAdapter,
                item = item,
                context = currentHolder.itemView.context
            )
            button.root.setOnClickListener(clickHandler)
        }
    }

    override fun getLayoutId(): Int = R.layout.item_component_partner_list
}
