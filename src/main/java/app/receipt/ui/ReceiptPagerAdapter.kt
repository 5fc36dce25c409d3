/*
 * Feeds a ViewPager2 four guide pages. Each page is built fresh by a small creator that passes its
 * own index, 0 to 3, to GuideFragment. getItemCount is the creator map's size, so adding an entry
 * adds a page.
 */
package app.receipt.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.guide.GuideFragment

class ReceiptPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Keys must run from 0 to size minus 1 to match adapter positions, because createFragment
     * looks creators up by position.
     */
    private val pageFactories = linkedMapOf<Int, () -> Fragment?>(
        Pair(0, FirstPageCreator()),
        Pair(1, SecondPageCreator()),
        Pair(2, ThirdPageCreator()),
        Pair(3, FourthPageCreator())
    )

    override fun getItemCount(): Int {
        return pageFactories.size
    }

    override fun createFragment(position: Int): Fragment {
        // A missing key and a creator returning null both end in IndexOutOfBoundsException.
        return pageFactories[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    private class FirstPageCreator : () -> Fragment? {
        override fun invoke(): Fragment? {
            return GuideFragment(0)
        }
    }

    private class SecondPageCreator : () -> Fragment? {
        override fun invoke(): Fragment? {
            return GuideFragment(1)
        }
    }

    private class ThirdPageCreator : () -> Fragment? {
        override fun invoke(): Fragment? {
            return GuideFragment(2)
        }
    }

    private class FourthPageCreator : () -> Fragment? {
        override fun invoke(): Fragment? {
            return GuideFragment(3)
        }
    }

    companion object {

    }
}
