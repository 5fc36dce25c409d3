/*
 * Holds two buttons and two edit texts of an auth-number layout in public final fields for data
 * binding.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class AuthNumberBinding extends ViewDataBinding {
    public final AppCompatButton sendButton;
    public final AppCompatButton authRequestButton;
    public final AppCompatEditText checkAuthInput;
    public final AppCompatEditText authNumberInput;

    public AuthNumberBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton btnAuthRequest, AppCompatEditText btnCheckAuth, AppCompatEditText etAuthNumber) {
        // A local field count of zero means this binding observes no fields for changes.
        super(obj, view, 0);
        this.sendButton = appCompatButton;
        this.authRequestButton = btnAuthRequest;
        this.checkAuthInput = btnCheckAuth;
        this.authNumberInput = etAuthNumber;
    }
}
