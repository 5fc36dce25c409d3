/*
 * Holds typed references to the views of one boilerplate list item: an icon, its text, a delete
 * control, the item text and a type title kept as a plain View. The constructor hands the binding
 * component and root to ViewDataBinding with zero observable fields, then stores each view in a
 * final field.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BoilerplateItemBinding2 extends ViewDataBinding {
    public final AppCompatImageView boilerplateIcon;
    public final AppCompatTextView boilerplateIconText;
    public final AppCompatTextView boilerplateDelete;
    public final AppCompatTextView boilerplateText;
    public final View boilerplateTypeTitle;

    public BoilerplateItemBinding2(
            Object bindingComponent,
            View rootView,
            AppCompatImageView boilerplateIcon,
            AppCompatTextView boilerplateIconText,
            AppCompatTextView boilerplateDelete,
            AppCompatTextView boilerplateText,
            View boilerplateTypeTitle
    ){
        super(bindingComponent, rootView, 0);

        this.boilerplateIcon = boilerplateIcon;
        this.boilerplateIconText = boilerplateIconText;
        this.boilerplateDelete = boilerplateDelete;
        this.boilerplateText = boilerplateText;
        this.boilerplateTypeTitle = boilerplateTypeTitle;
    }
}
