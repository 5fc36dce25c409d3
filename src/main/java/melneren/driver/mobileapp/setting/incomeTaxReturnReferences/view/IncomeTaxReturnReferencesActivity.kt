/*
 * Shows income figures for a tax return screen by binding the layout to an IncomeTaxReturnData
 * view model and rendering its incomeTotals as grouped amounts, a derived 3.3% figure and the
 * selected year. The presenter is built from the same view model and supplies the date dialog.
 * Integer events from eventFlow close the screen, show that dialog or open an external web page.
 */
package melneren.driver.mobileapp.setting.incomeTaxReturnReferences.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import app.binding2.AbstractIncomeTaxReturnReferencesBinding
import app.binding.BaseActivity
import herodv.melneren.driver.mobileapp.R
import incometax.IncomeTaxReturnData
import app.mainview.actions.NumberFormatter
import presenter.IncomeTaxReturnReferencesPresenter
import app.income.OrderIncomeTotals
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.math.floor

class IncomeTaxReturnReferencesActivity : BaseActivity<AbstractIncomeTaxReturnReferencesBinding>() {
    override val layoutResId: Int = R.layout.activity_income_tax_return_references
    /**
     * The presenter is lazy, so it is created on first use in onCreate. Touching vm also resolves
     * eventSource, which the presenter receives.
     */
    override val vm: IncomeTaxReturnReferencesPresenter by lazy {
        IncomeTaxReturnReferencesPresenter(this, eventSource)
    }
    /**
     * This comes from Koin's getViewModel, so the same IncomeTaxReturnData instance is kept across
     * configuration changes of this activity.
     */
    override val eventSource: IncomeTaxReturnData by lazy {
        getViewModel(clazz = IncomeTaxReturnData::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog is created once here, and that same instance is shown for every event 3.
        vm.datePicker().let { dialog ->
            binding.setData(eventSource)
            // Each emission rewrites all five text views, so the year label is refreshed only when
            // the totals change.
            eventSource.incomeTotals.observe(
                this,
                Observer {
                    binding.layIncomeTaxReturnReferencesSetDate.text =
                        NumberFormatter.format2("#,###", it.totalOrderCost)
                    binding.layIncomeTaxReturnReferencesTotalIncomeInRange.text =
                        NumberFormatter.format2("#,###", it.totalOrderFee)

                    val totalIncome = it.totalIncome
                    binding.ivInformation1.text = "${NumberFormatter.format2("#,###", totalIncome)}"
                    // This takes 3.3% of totalIncome and truncates it: 12345 gives 407.385, which
                    // floors to 407.
                    val totalProfit =
                        floor((totalIncome * 0.033)).toLong()
                    binding.layIncomeTaxReturnReferencesTotalOrderCostInRange.text =
                        "${NumberFormatter.format2("#,###", totalProfit)}"

                    binding.layIncomeTaxReturnReferencesTotalOrderFeeInRange.text =
                        String.format("%d년", eventSource.selectedYear)
                }
            )
            eventSource.incomeTotals.value = OrderIncomeTotals(1629350L, (85400), 1543950L)
            // Events other than 0, 3 and 6000 are ignored. Event 6000 hands a fixed URL to
            // whatever app handles ACTION_VIEW.
            observeEvents(eventSource.eventFlow) { event ->
                when {
                    event == 0 -> finish()
                    event == 3 -> dialog.show()
                    event == 6000 -> startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.nts.go.kr/nts/cm/cntnts/cntntsView.do?mi=2224&cntntsId=7664")
                        )
                    )
                }
            }
        }
    }

}
