/*
 * Runs the splash screen: it clears the repository cache, stops BackgroundService, starts applying
 * the saved theme mode, shows the splash layout and stores the referrer host unless that host is
 * excluded. After one second it opens LoginActivity if the terms were already agreed, and
 * TermActivity if not. onStop finishes this activity, so once the next screen covers it the splash
 * leaves the back stack. The cache is cleared before the referrer host is written, so a host
 * stored here always comes from this launch.
 */
package melneren.driver.mobileapp.splash.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.CoroutineErrorHandlers
import app.binding2.LogoBaseBinding
import app.ui.viewmodel.RepositoryViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.OrderAction
import melneren.driver.mobileapp.member.login.view.LoginActivity
import melneren.driver.mobileapp.service.BackgroundService
import melneren.driver.mobileapp.term.view.TermActivity
import ui.ThemeHelper

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    /**
     * Koin resolves this lazily on first access, which is the cache clear in onCreate.
     */
    val viewModel: RepositoryViewModel by lazy { getViewModel<RepositoryViewModel>() }

    private val themeHelper: ThemeHelper = ThemeHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before the referrer write below, or the host stored for this launch
        // would be wiped.
        viewModel.repository.cache.clear()
        stopService(Intent(applicationContext, BackgroundService::class.java))
        // Collection lasts as long as lifecycleScope, so every later themeMode change is applied
        // while this activity lives, not just the first value.
        lifecycleScope.launch(CoroutineErrorHandlers.mainHandler) {
            viewModel.repository.settings.themeMode.collect {
                themeHelper.applyNightMode(it)
            }
        }

        val binding: LogoBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.lifecycleOwner = this

        // 제외 목록에 없는 referrer host 만 저장
        val host = referrer?.host?.takeIf { it.isNotEmpty() }
        // A null referrer and an empty host both give null here. A host listed in excludedHosts
        // leaves referrerHost as clear() left it.
        if (host != null && !OrderAction.excludedHosts.contains(host)) {
            viewModel.repository.cache.referrerHost = host
        }

        lifecycleScope.launch(CoroutineErrorHandlers.defaultHandler) {
            // The flag is read once, after the 1000 ms wait, so only a value that is current at
            // that moment decides the route.
            delay(1000L)
            if (viewModel.repository.settings.isAgreedWithTerms.value) {
                withContext(CoroutineErrorHandlers.mainHandler) {
                    navigateToMain(this@SplashActivity)
                }
            } else {
                withContext(CoroutineErrorHandlers.mainHandler) {
                    navigateToSignIn(this@SplashActivity)
                }
            }
        }
    }

    // Signed in (terms agreed): the login screen logs in and goes on to the main screen.
    private fun navigateToMain(activity: SplashActivity) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }

    // First run: the terms consent screen, which leads on to the login screen.
    private fun navigateToSignIn(activity: SplashActivity) {
        activity.startActivity(Intent(activity, TermActivity::class.java))
    }

    override fun onStop() {
        super.onStop()
        // Finishing on stop removes the splash once the started screen hides it, so back from that
        // screen does not return here.
        finish()
    }


}
