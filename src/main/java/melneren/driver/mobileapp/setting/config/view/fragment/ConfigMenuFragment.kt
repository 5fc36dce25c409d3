/*
 * Renders the configuration menu. The header, bottom and order-screen rows get click listeners, a
 * spinner picks the theme mode, and a label shows the app version. It shares ConfigViewModel with
 * ConfigActivity. A theme chosen here is written to the data store, and the activity's theme-mode
 * observer then applies it.
 */
package melneren.driver.mobileapp.setting.config.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelStoreOwner
import app.binding.BindingFragment
import app.config2.ConfigViewModel
import app.binding2.AbstractConfigThemeBinding
import app.datastore.DataStoreManager
import herodv.melneren.driver.mobileapp.R
import app.settings.listeners.ConfigMenuClickListener
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.widget.textfield.ActionClickListener
import java.util.Locale

class ConfigMenuFragment: BindingFragment<AbstractConfigThemeBinding>() {

    override val layoutResId: Int get() = R.layout.fragment_config_menu

    // shared with the hosting activity
    val viewModel: ConfigViewModel by lazy {
        getSharedViewModel(clazz = ConfigViewModel::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setTheme(viewModel)

         // Each listener receives this fragment and an integer code; the header and order-screen
         // rows use the same listener class with different codes.
         binding.baseHeader.root.setOnClickListener(ConfigMenuClickListener(this, 0))
         binding.bottomLine.root.setOnClickListener(ActionClickListener(this, 6))
         binding.btnOrderScreen.root.setOnClickListener(ConfigMenuClickListener(this, 1))

        //테마 설정
        binding.btnTextSize.also { spinner ->

            val themeModes = spinner.resources.getStringArray(R.array.config_theme_mode)
            // themes holds the labels shown and themeModes the stored values; the two are matched
            // by index, so they must have the same length and order.
            val themes = spinner.resources.getStringArray(R.array.config_theme)
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, themes)

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = adapter
            // indexOf returns -1 when the stored mode matches no entry in themeModes.
            val selectedIndex = themeModes.indexOf(viewModel.repo.dataStoreManager.themeMode.value)

            spinner.setSelection(selectedIndex)

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                    val nightMode = themeModes[position]

                    val dataStoreManager = viewModel.repo.dataStoreManager
                    // Writing only on a real change skips the callback Android fires for the
                    // initial selection, so the stored mode is not rewritten every time the screen
                    // opens.
                    if (dataStoreManager.themeMode.value != nightMode) {
                        dataStoreManager.writeToPreference(DataStoreManager.Settings2.PreferenceKeys.themeModeKey,nightMode)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        //build version name ( set label using resource)
        binding.configThemeTitle.text =  String.format(Locale.KOREA, getString(R.string.config_menu_version_format), "2.33.0")
    }


    companion object {
        const val INITIAL_INDEX = 0
    }
}
