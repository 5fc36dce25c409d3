/*
 * Declares the binding for the attach-photo screen. Subclasses receive the already located header
 * binding, the gallery and photography buttons, the chooser layout and the fragment container
 * through the constructor, which keeps each in a final field for direct access, and must implement
 * setViewModel for a PhotoViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.camera.upload.PhotoViewModel;

/**
 * Base for the attach-photo screen; the header is an included binding and the photo screens sit in a
 * fragment container.
 */
public abstract class AttachPhotoBinding extends ViewDataBinding {
  public final HeaderBinding headerLayout;

  public final AppCompatButton buttonOpenGallery;

  public final AppCompatButton buttonPhotography;

  public final ConstraintLayout chooserAttachPhoto;

  public final FragmentContainerView container;

  /**
   * Not final, unlike the views. It stays null until a subclass assigns it.
   */
  public PhotoViewModel viewModel;

  public AttachPhotoBinding(Object _bindingComponent, View _root, HeaderBinding headerLayout,
      AppCompatButton buttonOpenGallery, AppCompatButton buttonPhotography, ConstraintLayout chooserAttachPhoto,
      FragmentContainerView container) {
    // The 1 tells ViewDataBinding to keep one slot for observed local fields, which a subclass's
    // onFieldChange identifies by field id.
    super(_bindingComponent, _root, 1);
    this.headerLayout = headerLayout;
    this.buttonOpenGallery = buttonOpenGallery;
    this.buttonPhotography = buttonPhotography;
    this.chooserAttachPhoto = chooserAttachPhoto;
    this.container = container;
  }

  public abstract void setViewModel(PhotoViewModel viewModel);
}
