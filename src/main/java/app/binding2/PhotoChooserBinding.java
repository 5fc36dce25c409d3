/*
 * Binds a single image view that opens the photo viewer. A click reaches handleClick through
 * clickListener and calls navigateToViewer with the CHOOSER type on the current PhotoViewModel
 * handler. setHandler, and setVariable with id 23, store the handler and flag bit 0x1. Because the
 * handler is read at click time, no view changes when it is set.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import ui.events.ClickForwarder;
import app.binding.AttachPhoto;
import app.camera.upload.PhotoViewModel;

public final class PhotoChooserBinding extends ImageBinding implements ClickForwarder.ClickHandler {
  public long dirtyFlags = -1;

  public final ClickForwarder clickListener;

  public PhotoChooserBinding(DataBindingComponent bindingComponent, View root) {
    // The layout holds one view, the image, in slot 0.
    super(bindingComponent, root, ((AppCompatImageView) mapBindings(bindingComponent, root, 1, null, null)[0]));
    imageView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Created before invalidateAll() so the first pass has a listener to attach.
    clickListener = new ClickForwarder(this, 1);
    invalidateAll();
  }

  @Override
  public void handleClick(View view, int sourceId) {
    // Ignores the view and sourceId, since this binding has one clickable view. A click with no
    // handler does nothing.
    PhotoViewModel handler = this.handler;
    if ((handler != null)) {
      handler.navigateToViewer(AttachPhoto.Type.CHOOSER);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 0x2 is set only by invalidateAll(), so the listener is attached on a full rebind and not on
    // setHandler.
    if ((dirtyFlags & 0x2) != 0) {
        imageView.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int handler) {
    return false;
  }

  @Override
  public void setHandler(PhotoViewModel handler) {
    this.handler = handler;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Other ids return false, which tells the caller the variable does not belong to this layout.
    if (23 == variableId) {
      setHandler((PhotoViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
