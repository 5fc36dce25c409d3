/*
 * Holds a photo screen's views as public final fields, plus the PhotoViewModel the screen shows.
 * The views are three buttons, an edit text, a tab layout, a radio group, two plain views and a
 * ViewPager2. A subclass supplies the views already found in the layout and implements
 * setPhotoData.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.camera.upload.PhotoViewModel;

public abstract class PhotoGalleryBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton buttonAllSave;

    public final androidx.appcompat.widget.AppCompatButton buttonPickedDelete;

    public final androidx.appcompat.widget.AppCompatButton buttonSaveToDone;

    public final androidx.appcompat.widget.AppCompatEditText editDescription;

    public final com.google.android.material.tabs.TabLayout photoTabLayout;

    public final RadioGroup photoTypeIndicator;

    public final View shadowButtonAllSave;

    public final View shadowButtonSaveToDone;

    public final ViewPager2 viewPager;


    /**
     * Public and mutable, with no getter here. It stays null until assigned, and a direct write
     * skips whatever setPhotoData does.
     */
    public PhotoViewModel mPhotoData;

    public PhotoGalleryBindingBase(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatButton buttonAllSave, androidx.appcompat.widget.AppCompatButton buttonPickedDelete, androidx.appcompat.widget.AppCompatButton buttonSaveToDone, androidx.appcompat.widget.AppCompatEditText editDescription, com.google.android.material.tabs.TabLayout photoTabLayout, RadioGroup photoTypeIndicator, View shadowButtonAllSave, View shadowButtonSaveToDone, ViewPager2 viewPager) {
        // The count 1 reserves a single observed local field in ViewDataBinding for this binding.
        super(_bindingComponent, _root, 1);
        this.buttonAllSave = buttonAllSave;
        this.buttonPickedDelete = buttonPickedDelete;
        this.buttonSaveToDone = buttonSaveToDone;
        this.editDescription = editDescription;
        this.photoTabLayout = photoTabLayout;
        this.photoTypeIndicator = photoTypeIndicator;
        this.shadowButtonAllSave = shadowButtonAllSave;
        this.shadowButtonSaveToDone = shadowButtonSaveToDone;
        this.viewPager = viewPager;
    }

    public abstract void setPhotoData(PhotoViewModel photoData);


}
