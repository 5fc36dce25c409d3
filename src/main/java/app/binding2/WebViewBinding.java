package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import about.AboutViewModel;

/**
 * Holds the included header's binding next to the WebView. The concrete subclass implements
 * setViewModel.
 */
public abstract class WebViewBinding extends ViewDataBinding {
  public AboutViewModel viewModel;

  public final BaseHeaderBinding baseHeaderBinding;

  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root, BaseHeaderBinding baseHeaderBinding,
      WebView webView) {
    // One observed local field.
    super(1, _root, _bindingComponent);
    this.baseHeaderBinding = baseHeaderBinding;
    this.webView = webView;
  }

  public abstract void setViewModel(AboutViewModel viewModel);
}
