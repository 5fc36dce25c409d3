/*
 * Supplies three pages of HomeOrderListFragment to a ViewPager2, each told its page index of 0, 1
 * or 2. The matching factory builds a fresh fragment on every createFragment call.
 */
package app.orderlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.chat.listeners.HomeOrderListFragment

class OrderPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * The size of this list sets getItemCount, so adding a factory adds a page.
     */
    val fragmentFactories: List<() -> Fragment> = arrayOf(
        {
            HomeOrderListFragment().also {
                it.position = 0
            }
        },
        {
            HomeOrderListFragment().also {
                it.position = 1
            }
        },
        {
            HomeOrderListFragment().also {
                it.position = 2
            }
        }
    ).toList()

    override fun getItemCount(): Int {
        return fragmentFactories.size
    }

    override fun createFragment(position: Int): Fragment =
        fragmentFactories[position]()

}
