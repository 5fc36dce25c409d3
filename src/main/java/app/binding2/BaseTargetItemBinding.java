/*
 * Abstract binding for a chat target row with a type icon, a root layout and a name text. It
 * carries two variables, the row's TargetData and a MessageBoxViewModel. Subclasses store each one
 * through its abstract setter and schedule a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import messagebox.MessageBoxViewModel;
import melneren.driver.mobileapp.setting.chat.model.TargetData;

public abstract class BaseTargetItemBinding extends ViewDataBinding {
    public final AppCompatImageView ivTargetType;
    public final ConstraintLayout layTargetItem;
    public final AppCompatTextView tvTargetName;
    /**
     * TargetItemBinding reads this at click time, not during the binding pass.
     */
    public MessageBoxViewModel targetViewModel;
    public TargetData targetData;

    public BaseTargetItemBinding(Object bindingComponent, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, 0);
        this.ivTargetType = appCompatImageView;
        this.layTargetItem = constraintLayout;
        this.tvTargetName = appCompatTextView;
    }

    public abstract void setTargetData(TargetData targetData);

    public abstract void setTargetViewModel(MessageBoxViewModel messageBoxViewModel);
}
