package app.photos

import android.view.View
import app.binding.BindingViewHolder
import app.binding2.ImageOnlyBinding

/**
 * Holds one fragment_photo_item cell of the read-only photo pager.
 */
class PhotoViewHolder(v: View) : BindingViewHolder<ImageOnlyBinding>(v)
