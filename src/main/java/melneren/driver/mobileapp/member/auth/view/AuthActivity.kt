package melneren.driver.mobileapp.member.auth.view

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.os.Bundle
import app.binding.BaseActivity
import app.binding2.AuthNumberBinding
import app.widget.textfield.ActionClickListener
import app.widget.textfield.MultiClickListener
import auth.AuthViewModel
import herodv.melneren.driver.mobileapp.R

internal class AuthActivity : BaseActivity<AuthNumberBinding>() {
    override val layoutResId = R.layout.activity_auth
    @JvmField val viewModel3 = lazy { getViewModel(clazz = AuthViewModel::class) }
    override val eventSource: AuthViewModel get() = viewModel3.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requests a number by SMS; once it is sent, the button and number input are locked.
        binding.sendButton.setOnClickListener(MultiClickListener(this, 4))

        // Confirms the typed number with the phone number it was sent to.
        binding.authRequestButton.setOnClickListener(ActionClickListener(this, 2))

        observeEvents(eventSource.eventFlow) {
            // Each event reaches here once (the collector marks it handled), and it closes the screen.
            finish()
        }
    }

    companion object {
        /** The state code the click handlers read when they start. */
        const val DEFAULT_STATE = 0
    }
}
