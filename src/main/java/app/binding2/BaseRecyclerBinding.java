/*
 * Abstract binding for a recycler row with a root ConstraintLayout and one text view; its single
 * variable is an AdminContact held in viewModel.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.notice.AdminContact;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public final ConstraintLayout layRvRoot;
    public final AppCompatTextView tvContent;
    public AdminContact viewModel;

    public BaseRecyclerBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, 0);
        this.layRvRoot = constraintLayout;
        this.tvContent = appCompatTextView;
    }

    /**
     * Concrete subclasses store the value in viewModel here.
     */
    public abstract void setViewModel(AdminContact adminContact);
}
