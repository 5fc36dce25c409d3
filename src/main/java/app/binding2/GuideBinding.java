/*
 * Abstract binding for a guide screen with a pager, an indicator row, a next button and an image.
 * It also holds the GuideItem field that subclasses receive through setGuideItem.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import guide.GuideItem;

public abstract class GuideBinding extends ViewDataBinding {
    public GuideItem guideItem;
    public final Button nextButton;
    public final AppCompatImageView bypassImage;
    public final LinearLayout indicatorLayout;
    public final ViewPager2 guidePager;

    public GuideBinding(Object obj, View view, Button button, AppCompatImageView appCompatImageView, LinearLayout linearLayout, ViewPager2 viewPager2) {
        // No local observable fields are registered, hence the 0.
        super(obj, view, 0);
        this.nextButton = button;
        this.bypassImage = appCompatImageView;
        this.indicatorLayout = linearLayout;
        this.guidePager = viewPager2;
    }

    public abstract void setGuideItem(GuideItem item);
}
