/*
 * Holds a header binding and a WebView for a screen whose view model is set by a subclass through
 * setViewModel.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import support.AboutViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
  public AboutViewModel viewModel;

  public final HeaderBinding baseHeaderBinding;

  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root, HeaderBinding baseHeaderBinding,
      WebView webView) {
    // Allocates one local observable field id for the subclass to use.
    super(_bindingComponent, _root, 1);
    this.baseHeaderBinding = baseHeaderBinding;
    this.webView = webView;
  }

  public abstract void setViewModel(AboutViewModel viewModel);
}
