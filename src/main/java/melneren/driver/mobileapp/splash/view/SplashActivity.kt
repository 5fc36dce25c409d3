package melneren.driver.mobileapp.splash.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.CoroutineErrorHandlers
import app.binding2.LogoBaseBinding
import app.inject.inject
import app.ui.viewmodel.RepositoryViewModel
import app.viewmodel.getViewModel
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.OrderAction
import melneren.driver.mobileapp.service.BackgroundService
import ui.ThemeHelper

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    val viewModel: RepositoryViewModel by lazy { getViewModel(RepositoryViewModel::class) }

    private val themeHelper: ThemeHelper by inject(ThemeHelper::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.repository.cache.clear()
        stopService(Intent(applicationContext, BackgroundService::class.java))
        lifecycleScope.launch(CoroutineErrorHandlers.mainContext) {
            viewModel.repository.settings.themeFlow.collect {
                themeHelper.applyNightMode(it)
            }
        }

        val binding: LogoBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.lifecycleOwner = this

        // 제외 목록에 없는 referrer host 만 저장
        val host = referrer?.host?.takeIf { it.isNotEmpty() }
        if (host != null && !OrderAction.excludedHosts.contains(host)) {
            viewModel.repository.cache.referrerHost = host
        }

        lifecycleScope.launch(CoroutineErrorHandlers.backgroundContext) {
            delay(1000L)
            if (viewModel.repository.settings.isSignedIn.value) {
                withContext(CoroutineErrorHandlers.mainContext) {
                    navigateToMain(this@SplashActivity)
                }
            } else {
                withContext(CoroutineErrorHandlers.mainContext) {
                    navigateToSignIn(this@SplashActivity)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        finish()
    }


}
