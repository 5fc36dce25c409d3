/*
 * Shows a paged guide whose pager, indicator image and buttons follow a GuideItem view model
 * resolved through Koin. onCreate binds the model to the layout, installs the adapter and a
 * page-change callback that restyles the screen per page, then observes currentItem to scroll the
 * pager and the event flow to move on to UsageActivity.
 */
package melneren.driver.mobileapp.guide.view

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.binding.BaseActivity
import app.binding.BaseViewModel
import app.binding2.GuideBinding
import app.receipt.ui.ReceiptPagerAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import herodv.melneren.driver.mobileapp.R
import guide.GuideItem
import melneren.driver.mobileapp.usage.view.UsageActivity

class GuideActivity : BaseActivity<GuideBinding>() {
    override val layoutResId: Int = R.layout.activity_guide

    companion object {
        const val startPage = 0
    }

    /**
     * Lazy so the view model is looked up only on first use; onCreate and eventSource then share
     * one instance.
     */
    val viewModelLazy: Lazy<GuideItem> = lazy {
        getViewModel(clazz = GuideItem::class)
    }

    override val eventSource: BaseViewModel get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.guideItem = viewModelLazy.value
        binding.lifecycleOwner = this
        binding.apply {
            guidePager.adapter = ReceiptPagerAdapter(this@GuideActivity)
            guidePager.apply pager@ {
                this@pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // The last page swaps the bypass button for the final page buttons
                        this@apply.nextButton.visibility = View.VISIBLE
                        this@apply.indicatorLayout.visibility = View.GONE
                        // E.g. position 1 shows ic_guide02_indicator, while any position past 3
                        // falls back to the first drawable.
                        val indicatorResId = when (position) {
                            0 -> R.drawable.ic_guide01_indicator
                            1 -> R.drawable.ic_guide02_indicator
                            2 -> R.drawable.ic_guide03_indicator
                            3 -> {
                                this@apply.nextButton.visibility = View.GONE
                                this@apply.indicatorLayout.visibility = View.VISIBLE
                                R.drawable.ic_guide04_indicator
                            }
                            else -> R.drawable.ic_guide01_indicator
                        }
                        this@apply.bypassImage.setImageResource(indicatorResId)
                    }
                })
            }
        }
        viewModelLazy.value.apply {
            this.currentItem.observe(this@GuideActivity) { item ->
                binding.guidePager.apply {
                    // Smooth-scrolls to the requested page; the callback above then updates the
                    // image and buttons.
                    this.setCurrentItem(item, true)
                }
            }
            observeEvents(this.eventFlow) { event ->
                if (event == 1011) {
                    // Passes this activity's intent extras on unchanged, and finish keeps the
                    // guide off the back stack.
                    navigateWithExtras(this@GuideActivity, UsageActivity::class.java, this@GuideActivity.intent.extras)
                    finish()
                }
            }
        }
    }

}
