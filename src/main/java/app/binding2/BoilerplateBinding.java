/*
 * Abstract base binding that holds a title text, a close text and a list for one layout, passing
 * the root view and the data binding component to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BoilerplateBinding extends ViewDataBinding {
    public final RecyclerView boilerplateList;
    public final AppCompatTextView closeButton;
    public final AppCompatTextView titleText;

    public BoilerplateBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, RecyclerView recyclerView) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(obj, view, 0);
        this.titleText = appCompatTextView;
        this.closeButton = appCompatTextView2;
        this.boilerplateList = recyclerView;
    }
}
