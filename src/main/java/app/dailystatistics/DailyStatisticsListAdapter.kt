/*
 * Shows a fixed list of daily statistics in a RecyclerView. onCreateViewHolder inflates the row
 * layout through DataBindingUtil into a Holder, and onBindViewHolder hands that binding the day at
 * the row's position.
 */
package app.dailystatistics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DailyStatisticsItemBinding
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.setting.statistics.dailyStatistics.model.DailyStatisticsData

/**
 * One row per day of the daily statistics; the row's binding formats the day's figures.
 */
class DailyStatisticsListAdapter(private val items: List<DailyStatisticsData>) :
    RecyclerView.Adapter<DailyStatisticsListAdapter.Holder>() {

    /**
     * The holder keeps the binding so that binding rows does not have to look up views.
     */
    class Holder(val binding: DailyStatisticsItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_component_daily_statistics_complete_order_statistics, parent, false
        )
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setDailyStatisticsData(items[position])
        // Applies the new data at once, so a recycled row is measured with this day's figures
        // rather than the previous ones.
        holder.binding.executePendingBindings()
    }
}
