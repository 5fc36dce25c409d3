/*
 * Base binding for a layout holding one RecyclerView, with an abstract setItems that takes a
 * PhotoViewModel; no field here stores that model, so a subclass must keep it itself.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.upload.PhotoViewModel;

public abstract class AbstractListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public abstract void setItems(PhotoViewModel photoViewModel);

    public AbstractListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
