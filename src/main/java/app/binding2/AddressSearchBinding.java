/*
 * Abstract view holder for an address search screen: it stores twelve final references to buttons,
 * edit texts, a Group, a RecyclerView, text views and plain Views, each passed in once by a
 * subclass constructor. It declares no variables and no binding pass of its own, so any rebinding
 * behaviour comes from a concrete subclass that supplies the views.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AddressSearchBinding extends ViewDataBinding {
    public final AppCompatButton btnChangeAddress;
    public final AppCompatButton btnClose;
    public final AppCompatImageButton btnSearchAddress;
    /**
     * A constraint layout Group rather than a view with text; changing its visibility shows or
     * hides every view it references together.
     */
    public final Group detailArea;
    public final AppCompatEditText etAddressDetail;
    public final AppCompatEditText etSearchKeyword;
    public final RecyclerView rvAddressList;
    public final AppCompatTextView tvLocateAddress;
    public final AppCompatTextView tvLocateName;
    /**
     * Typed as a plain View, so text calls need a cast to the concrete widget type.
     */
    public final View tvTitle;
    public final View vBorder1;
    public final View vBorder2;

    /**
     * Order matters here. detailArea and etAddressDetail are both edit texts, two parameters are
     * text views and three are plain Views, so a swap compiles silently.
     */
    public AddressSearchBinding(Object bindingComponent, View root, AppCompatButton btnChangeAddress, AppCompatButton btnClose, AppCompatImageButton btnSearchAddress, Group detailArea, AppCompatEditText etAddressDetail, AppCompatEditText etSearchKeyword, RecyclerView rvAddressList, AppCompatTextView tvLocateAddress, AppCompatTextView tvLocateName, View tvTitle, View vBorder1, View vBorder2) {
        // The third argument is the local field count; zero means no observable objects are
        // tracked, so onFieldChange is never driven for this binding.
        super(bindingComponent, root, 0);
        this.btnChangeAddress = btnChangeAddress;
        this.btnClose = btnClose;
        this.btnSearchAddress = btnSearchAddress;
        this.detailArea = detailArea;
        this.etAddressDetail = etAddressDetail;
        this.etSearchKeyword = etSearchKeyword;
        this.rvAddressList = rvAddressList;
        this.tvLocateAddress = tvLocateAddress;
        this.tvLocateName = tvLocateName;
        this.tvTitle = tvTitle;
        this.vBorder1 = vBorder1;
        this.vBorder2 = vBorder2;
    }
}
