/*
 * Abstract binding holding a close-order button, a count text and a RecyclerView, with no
 * observable fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public final AppCompatTextView btnCloseOrder;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvCount;

    /**
     * Arguments run btnCloseOrder, tvCount, recyclerView, unlike the field order, and subclasses
     * must pass the views in this order.
     */
    public ListHeaderBinding(Object bindingComponent, View root, AppCompatTextView btnCloseOrder, AppCompatTextView tvCount, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.btnCloseOrder = btnCloseOrder;
        this.tvCount = tvCount;
        this.recyclerView = recyclerView;
    }
}
