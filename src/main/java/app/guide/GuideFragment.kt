/*
 * Shows one page of a four-page image guide. The page is chosen by the index stored in the
 * fragment's arguments, and three image views are set once the activity is created.
 */
package app.guide

import android.os.Bundle

import androidx.annotation.LayoutRes

import app.binding.BindingFragment

import app.binding2.GuideImageBinding

import herodv.melneren.driver.mobileapp.R

import ui.hide
import ui.show

class GuideFragment() : BindingFragment<GuideImageBinding>() {
    /** The page goes in the arguments, so a fragment that the system makes again shows it too. */
    constructor(pageIndex: Int) : this() {
        arguments = Bundle().apply { putInt("pageIndex", pageIndex) }
    }

    /**
     * Reads the index saved by the one-argument constructor; requireArguments throws if the
     * fragment was made without arguments.
     */
    private val pageIndex: Int get() = requireArguments().getInt("pageIndex")

    @LayoutRes
    override val layoutResId: Int = R.layout.fragment_guide
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // Pages 0 to 3 pick their drawables; any other index gives three zeros, and since 0 is not
        // -1 the text view is still shown, so index 4 sets all three views to resource 0.
        val (guideTitle, guideImg, guideTxt) = when(pageIndex){
            0 -> Triple(R.drawable.ic_guide01_title, R.drawable.ic_guide01_img, R.drawable.ic_guide01_txt)
            1 -> Triple(R.drawable.ic_guide02_title, R.drawable.ic_guide02_img, R.drawable.ic_guide02_txt)
            2 -> Triple(R.drawable.ic_guide03_title, R.drawable.ic_guide03_img, R.drawable.ic_guide03_txt)
            3 -> Triple(R.drawable.ic_guide04_title, R.drawable.ic_guide04_img, -1)
            else -> Triple(0,0,0)
        }
        binding.ivGuideImg.setImageResource(guideTitle)
        binding.ivGuideTitleRoot.setImageResource(guideImg)
        // -1 means this page has no text image
        if(guideTxt == -1){
            binding.ivGuideTitle.hide()
        }else {
            binding.ivGuideTitle.show()
            binding.ivGuideTitle.setImageResource(guideTxt)
        }
    }

    companion object
}
