/*
 * Holds a terms layout's three image views, one button and three checkboxes as public final fields
 * for code that works with the binding. A subclass passes in views already found in the layout,
 * and each is stored once and never replaced.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TermsBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView termsIconOne;
    public final androidx.appcompat.widget.AppCompatImageView termsIconTwo;
    public final androidx.appcompat.widget.AppCompatImageView termsIconThree;
    public final androidx.appcompat.widget.AppCompatButton btnTerm03;
    public final androidx.appcompat.widget.AppCompatCheckBox chkTermButton;
    public final androidx.appcompat.widget.AppCompatCheckBox chkTerm01;
    public final androidx.appcompat.widget.AppCompatCheckBox chkTerm02;

    public TermsBindingBase(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageView termsIconOne, androidx.appcompat.widget.AppCompatImageView termsIconTwo, androidx.appcompat.widget.AppCompatImageView termsIconThree, androidx.appcompat.widget.AppCompatButton btnTerm03, androidx.appcompat.widget.AppCompatCheckBox chkTermButton, androidx.appcompat.widget.AppCompatCheckBox chkTerm01, androidx.appcompat.widget.AppCompatCheckBox chkTerm02) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked. The arguments
        // are stored unchecked, so a null view leaves its field null.
        super(_bindingComponent, _root, 0);
        this.termsIconOne = termsIconOne;
        this.termsIconTwo = termsIconTwo;
        this.termsIconThree = termsIconThree;
        this.btnTerm03 = btnTerm03;
        this.chkTermButton = chkTermButton;
        this.chkTerm01 = chkTerm01;
        this.chkTerm02 = chkTerm02;
    }

}
