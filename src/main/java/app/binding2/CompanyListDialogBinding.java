/*
 * Abstract binding base for the company list dialog that holds its RecyclerView and container
 * view. It has zero tracked slots and no variables, so a subclass supplies both views and does any
 * binding work.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CompanyListDialogBinding extends ViewDataBinding {
    public final RecyclerView companyList;
    public final View companyListLayout;

    public CompanyListDialogBinding(final Object _bindingComponent, final View _root, final RecyclerView companyList, final View companyListLayout) {
        super((Object)_bindingComponent, _root, 0);
        this.companyList = companyList;
        this.companyListLayout = companyListLayout;
    }
}
