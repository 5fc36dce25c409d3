/*
 * Runs a paged usage guide whose buttons are wired in onCreate, while an observer on the view
 * model's page index swaps the next-button icon and shows or hides the first and close buttons by
 * position. Finishing the screen always opens the main screen with the same extras.
 */
package melneren.driver.mobileapp.usage.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.BaseActivity
import app.binding2.MainGuideBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.widget.textfield.ActionClickListener
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.usage.viewmodel.UsageViewModel

class UsageActivity : BaseActivity<MainGuideBinding>() {
    override val layoutResId: Int = R.layout.activity_usage

    /**
     * Resolved lazily on first access; the same instance also serves as the event source for the
     * base activity.
     */
    val usageViewModel: UsageViewModel by lazy { getViewModel<UsageViewModel>() }
    override val eventSource get() = usageViewModel

    override fun finish() {
        super.finish()
        // Runs on every finish, so leaving the guide in any way forwards the incoming extras to
        // the main screen.
        navigateWithExtras<MainActivity>(intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnBeforeGuide.setOnClickListener(GuideClickListener(this, DEFAULT_POSITION))
        binding.btnCloseGuide.setOnClickListener(ActionClickListener(this, 14))
        binding.btnFirstGuide.setOnClickListener(GuideClickListener(this, DEFAULT_POSITION + 1))

        usageViewModel.pageIndex.observe(this) { integer ->
            if (integer in usageViewModel.iconIds.indices) {
                val resource = ContextCompat.getDrawable(this, usageViewModel.iconIds[integer])
                binding.btnNextGuide.setImageDrawable(resource)
                // The first matching branch wins: with three icons, index 1 matches
                // DEFAULT_POSITION + 1, so the size - 2 branch never runs; with two icons, index 0
                // only hides the first button.
                when (integer) {
                    DEFAULT_POSITION -> binding.btnFirstGuide.visibility = View.GONE

                    DEFAULT_POSITION + 1 -> binding.btnFirstGuide.visibility = View.VISIBLE

                    usageViewModel.iconIds.size - 2 -> binding.btnCloseGuide.visibility = View.VISIBLE

                    usageViewModel.iconIds.size - 1 -> binding.btnCloseGuide.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
