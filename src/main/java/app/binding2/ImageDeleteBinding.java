/*
 * Declares the binding for an item with a delete control. Subclasses pass the image button, the
 * image view and two text views to the constructor, which keeps them in final fields, and they
 * implement setters for a PhotoViewModel, an OrderPhoto item and a text string.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import order.photo.OrderPhoto;
import app.camera.upload.PhotoViewModel;

public abstract class ImageDeleteBinding extends ViewDataBinding {
  public final AppCompatImageButton imageDeleteButton;

  public final AppCompatImageView buttonImageDelete;

  public final AppCompatTextView guidelineEnd;

  public final AppCompatTextView guidelineStart;

  public OrderPhoto viewModel;

  public String text;

  public ImageDeleteBinding(Object _bindingComponent, View _root, AppCompatImageButton imageDeleteButton,
      AppCompatImageView buttonImageDelete, AppCompatTextView guidelineEnd,
      AppCompatTextView guidelineStart) {
    // The 0 means this layout tracks no observed local fields.
    super(_bindingComponent, _root, 0);
    this.imageDeleteButton = imageDeleteButton;
    this.buttonImageDelete = buttonImageDelete;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
  }

  public abstract void setViewModel(PhotoViewModel viewModel);

  public abstract void setItem(OrderPhoto item);

  public abstract void setText(String text);
}
