/*
 * Abstract binding for a list screen that holds a back image button, two plain buttons, an
 * empty-state text view and a RecyclerView. Subclasses supply a LanvoNexViewModel through
 * setViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lanvonex.LanvoNexViewModel;

public abstract class BaseListScreenBinding extends ViewDataBinding {
    public final AppCompatImageButton btnBack;
    public final AppCompatButton button;
    public final AppCompatTextView emptyData;
    public final RecyclerView recyclerView;
    public final AppCompatButton btnMode;
    /**
     * Stored by the subclass setter; MapScreenBinding reads it only when it handles clicks.
     */
    public LanvoNexViewModel viewModel;

    public BaseListScreenBinding(Object obj, View view, AppCompatImageButton appCompatImageButton, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, RecyclerView recyclerView, AppCompatButton appCompatButton2) {
        // No observable local fields are tracked.
        super(obj, view, 0);
        this.btnBack = appCompatImageButton;
        this.button = appCompatButton;
        this.emptyData = appCompatTextView;
        this.recyclerView = recyclerView;
        this.btnMode = appCompatButton2;
    }

    public abstract void setViewModel(LanvoNexViewModel lanvoNexViewModel);
}
