/*
 * Base ListAdapter that diffs each submitted list with the given item callback and inflates one
 * subclass-chosen layout into a binding view holder for every row. Unlike the ArrayList-backed
 * adapter, rows change through submitList, and items exposes the current list read-only.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class DiffBindingAdapter<T>(
    diffUtil: DiffUtil.ItemCallback<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * viewType is ignored, so all rows use the same layout.
     */
    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            getLayoutId(),
            parent,
            false
        )

        return DiffViewHolder(view)
    }

    abstract fun getLayoutId(): Int

    /** The list now shown, under the name the list adapters read it by. */
    val items: List<T> get() = currentList

    class DiffViewHolder(
        view: View
    ) : BindingViewHolder<ViewDataBinding>(view)
}
