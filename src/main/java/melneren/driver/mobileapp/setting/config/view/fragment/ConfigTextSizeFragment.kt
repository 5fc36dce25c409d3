/*
 * Shows the text size settings screen, binding the shared ConfigViewModel and restyling the header
 * text from the stored font scale. The fontScale value is passed through ConfigFlowMapper, and
 * each resulting size set is applied to the header. The two arrow buttons get indexed click
 * listeners.
 */
package melneren.driver.mobileapp.setting.config.view.fragment

import android.os.Bundle
import android.view.View
import app.binding.BindingFragment
import app.binding2.BaseHeaderBinding
import app.config.flow.ConfigFlowMapper
import app.config2.ConfigViewModel
import app.widget.textfield.ActionClickListener
import app.widget.textfield.MultiClickListener
import herodv.melneren.driver.mobileapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConfigTextSizeFragment : BindingFragment<BaseHeaderBinding>() {
    override val layoutResId: Int = R.layout.fragment_config_text_size
    val viewModel: ConfigViewModel by sharedViewModel(clazz = ConfigViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Each sizeSet that ConfigFlowMapper yields from the stored fontScale is applied in this
        // lambda.
        collectWhenStarted(ConfigFlowMapper(viewModel.repo.dataStoreManager.fontScale)) { sizeSet ->
            binding.baseHeaderText.textSize = sizeSet.textSize
            binding.baseHeaderText.letterSpacing = sizeSet.letterSpacing
        }
        // The left arrow uses ActionClickListener with 8, while the right arrow uses
        // MultiClickListener with 7.
        binding.arrowLeftButton.setOnClickListener(ActionClickListener(this, 8))
        binding.arrowRightButton.setOnClickListener(MultiClickListener(this, 7))
    }

    companion object {
        const val defaultValue = 0
    }
}
