/*
 * Abstract binding for a photo picker screen. It exposes a back button, a tab layout, indicator
 * and description text views and a ViewPager2, and declares setItem so subclasses can take a
 * PhotoViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.camera.upload.PhotoViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class PhotoPickerBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final TabLayout tabLayout;
    public final AppCompatTextView indicator;
    public final AppCompatTextView labelDescription;
    public final ViewPager2 viewPager;

    public PhotoPickerBinding(Object bindingComponent, View _root, AppCompatImageButton backButton, TabLayout tabLayout, AppCompatTextView indicator, AppCompatTextView labelDescription, ViewPager2 viewPager) {
        // Zero local fields, so this base observes nothing itself.
        super(bindingComponent, _root, 0);
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.indicator = indicator;
        this.labelDescription = labelDescription;
        this.viewPager = viewPager;
    }

    /**
     * Each subclass decides how the given PhotoViewModel is stored and whether it triggers a
     * rebind.
     */
    public abstract void setItem(PhotoViewModel photoViewModel);
}
