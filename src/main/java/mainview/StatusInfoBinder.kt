package mainview

import app.binding2.OrderFilterBinding
import herodv.melneren.driver.mobileapp.R

/**
 * Writes the order counts of the three list tabs (new, running, completed) into the tab titles
 * of the main tab bar.
 */
class StatusInfoBinder(private val binding: OrderFilterBinding) : (Triple<Int, Int, Int>) -> Unit {
    override fun invoke(counts: Triple<Int, Int, Int>) {
        val tabs = binding.companyTabs
        val context = binding.root.context
        tabs.getTabAt(0)?.text = context.getString(R.string.main_tab_receipt_count, counts.first)
        tabs.getTabAt(1)?.text = context.getString(R.string.main_tab_running_count, counts.second)
        tabs.getTabAt(2)?.text = context.getString(R.string.main_tab_done_count, counts.third)
    }
}
