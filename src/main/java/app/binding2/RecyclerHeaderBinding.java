/*
 * Abstract binding pairing an included header binding with a RecyclerView.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {

    public final HeaderBinding boilerplateHeader;

    public final RecyclerView recyclerView;

    public RecyclerHeaderBinding(Object bindingComponent, View root, HeaderBinding boilerplateHeader, RecyclerView recyclerView) {
        // Reserves one local field slot for the subclass to observe.
        super(bindingComponent, root, 1);
        this.boilerplateHeader = boilerplateHeader;
        this.recyclerView = recyclerView;
    }
}
