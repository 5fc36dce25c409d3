/*
 * Base RecyclerView adapter backed by a mutable ArrayList. Every row inflates the single layout
 * the subclass names and is wrapped in a generic binding view holder, while the subclass still has
 * to bind data to each row.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingListAdapter<T>(
    @JvmField
    var items: ArrayList<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reads the live list, so changes to items show only after the adapter is notified.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Final and ignores viewType, so every row shares the layout from getLayoutId().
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

        return ItemViewHolder(view)
    }

    abstract fun getLayoutId(): Int

    class ItemViewHolder(
        view: View
    ) : BindingViewHolder<ViewDataBinding>(view)
}
