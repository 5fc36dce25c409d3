package melneren.driver.mobileapp.member.auth.view

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.os.Bundle
import app.binding.BaseActivity
import app.binding2.AuthNumberBinding
import auth.AuthViewModel
import herodv.melneren.driver.mobileapp.R

internal class AuthActivity : BaseActivity<AuthNumberBinding>() {
    override val layoutResId = R.layout.activity_auth
    @JvmField val viewModel3 = lazy { getViewModel(clazz = AuthViewModel::class) }
    override val eventSource: AuthViewModel get() = viewModel3.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sending locks the button and number input until an auth request unlocks them again.
        binding.sendButton.setOnClickListener { DisableButtonsAction(this)() }

        // Clears any previously typed check value so each request starts empty.
        binding.authRequestButton.setOnClickListener {
            binding.sendButton.isEnabled = true
            binding.authNumberInput.isEnabled = true
            binding.checkAuthInput.text?.clear()
            binding.checkAuthInput.requestFocus()
        }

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
