/*
 * Abstract binding for a layout holding one image view. The PhotoViewModel handler is a bindable
 * value whose setter each subclass implements, and no local fields are observed.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.camera.upload.PhotoViewModel;

public abstract class ImageBinding extends ViewDataBinding {

  public final AppCompatImageView imageView;

  public PhotoViewModel handler;

  public ImageBinding(Object component, View root, AppCompatImageView imageView) {
    super(component, root, 0);
    this.imageView = imageView;
  }

  public abstract void setHandler(PhotoViewModel handler);

}
