/*
 * Abstract header binding that holds two arrow image buttons, an included HeaderBinding, a text
 * view and a divider view, plus a ConfigViewModel that subclasses set through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.config2.ConfigViewModel;

public abstract class BaseHeaderBinding extends ViewDataBinding {
    public final AppCompatImageButton arrowLeftButton;
    public final AppCompatImageButton arrowRightButton;
    public final HeaderBinding headerLayout;
    public final TextView baseHeaderText;
    public final View lineView;
    public ConfigViewModel viewModel;

    public BaseHeaderBinding(Object bindingComponent, View view, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, HeaderBinding headerBinding, TextView textView, View view2) {
        // The 1 is the number of observable local fields this binding tracks; the other base
        // bindings here pass 0.
        super(bindingComponent, view, 1);
        this.arrowLeftButton = appCompatImageButton;
        this.arrowRightButton = appCompatImageButton2;
        this.headerLayout = headerBinding;
        this.baseHeaderText = textView;
        this.lineView = view2;
    }

    public abstract void setViewModel(ConfigViewModel configViewModel);
}
