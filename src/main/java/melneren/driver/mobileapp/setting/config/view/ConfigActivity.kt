/*
 * Hosts the configuration screens in a navigation host and applies the stored theme mode whenever
 * it changes.
 */
package melneren.driver.mobileapp.setting.config.view

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.binding.BaseActivity
import app.binding.NoOpConsumer
import app.config2.ConfigViewModel
import app.binding2.FragmentHostBinding
import herodv.melneren.driver.mobileapp.R
import org.koin.java.KoinJavaComponent.inject
import ui.ThemeHelper
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ConfigActivity : BaseActivity<FragmentHostBinding>() {
    override val layoutResId: Int
        get() = R.layout.activity_config
    override val viewModel: ConfigViewModel by lazy { getViewModel(clazz = ConfigViewModel::class) }
    private val appSettings : ThemeHelper by inject(ThemeHelper::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must contain a NavHostFragment with this id, or the cast throws.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

        observeEvents(viewModel.eventFlow, NoOpConsumer)
        // Each theme-mode value from the data store is applied as the night mode, including values
        // written by the menu fragment's spinner, so a change shows at once.
        observeEvents(viewModel.repo.dataStoreManager.themeMode) { appSettings.applyNightMode(it) }

    }

}
