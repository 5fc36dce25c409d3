/*
 * A RecyclerView view holder that binds its item view to a data-binding class and records the
 * lifecycle owner of the view tree the item belongs to. The constructor decides whether and when
 * that owner is set or cleared, from whether the view is attached at the moment the holder is
 * built.
 */
package app.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * template for adapting view holders
 */
abstract class BindingViewHolder<T : ViewDataBinding> : RecyclerView.ViewHolder {
    val binding: T
    var lifecycleOwner: LifecycleOwner? = null

    constructor (view: View) : super(view) {
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.bind<T>(view) as T
        // Each listener removes itself after firing, so the owner is looked up only once, either
        // now or on the first attach.
        if (itemView.isAttachedToWindow) {
            lifecycleOwner = itemView.findViewTreeLifecycleOwner()
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
        // The detach listener is added only when the view is attached at construction. A view
        // attached later keeps its owner after it detaches, and a view that starts attached has
        // its owner cleared on detach but not restored on reattach.
        if (!itemView.isAttachedToWindow) {
            lifecycleOwner = null
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit

                override fun onViewDetachedFromWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    lifecycleOwner = null
                }
            })
        }
    }

}
