/*
 * Abstract binding for a web payment screen that holds the included header binding, two buttons
 * and a WebView. The 1 passed to the superclass is the number of local observable fields it may
 * track.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class WebPaymentBinding extends ViewDataBinding {
    public final HeaderBinding headerBinding;
    public final AppCompatButton baseHeaderButton;
    public final AppCompatButton approveButton;
    public final WebView cancelWebView;
    
    /**
     * Each argument is stored in the field of the same name; the order matters because the two
     * buttons share a type.
     */
    public WebPaymentBinding(final Object bindingComponent, final View root, final HeaderBinding headerBinding, final AppCompatButton baseHeaderButton, final AppCompatButton approveButton, final WebView cancelWebView) {
        super(bindingComponent, root, 1);
        this.headerBinding = headerBinding;
        this.baseHeaderButton = baseHeaderButton;
        this.approveButton = approveButton;
        this.cancelWebView = cancelWebView;
    }
}
