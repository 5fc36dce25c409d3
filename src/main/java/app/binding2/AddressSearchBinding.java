package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class only holds views and has no view model field. All views are fixed at construction.
 */
public abstract class AddressSearchBinding extends ViewDataBinding {
    public final AppCompatButton btnBack;
    public final AppCompatButton btnChangeAddress;
    public final AppCompatImageButton btnClose;
    public final Group btnSearchAddress;
    public final AppCompatEditText detailArea;
    public final AppCompatEditText etAddressDetail;
    public final RecyclerView etSearchKeyword;
    public final AppCompatTextView rvAddressList;
    public final AppCompatTextView tvLocateAddress;
    public final View tvLocateName;
    public final View tvTitle;
    public final View vBorder1;

    /**
     * Order matters here. detailArea and etAddressDetail are both edit texts, two parameters are
     * text views and three are plain Views, so a swap compiles silently. Despite the names,
     * etSearchKeyword is a RecyclerView and rvAddressList is a text view.
     */
    public AddressSearchBinding(Object bindingComponent, View root, AppCompatButton btnBack, AppCompatButton btnChangeAddress, AppCompatImageButton btnClose, Group btnSearchAddress, AppCompatEditText detailArea, AppCompatEditText etAddressDetail, RecyclerView etSearchKeyword, AppCompatTextView rvAddressList, AppCompatTextView tvLocateAddress, View tvLocateName, View tvTitle, View vBorder1) {
        super(bindingComponent, root, 0);
        this.btnBack = btnBack;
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
    }
}
