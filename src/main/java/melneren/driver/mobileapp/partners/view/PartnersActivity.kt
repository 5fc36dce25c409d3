/*
 * Lists partners under a shared header bound to PartnersViewModel. The header gets the view model
 * and a title, and then a single adapter is attached to the recycler view. Each emission of
 * eventSource.partners is submitted to that adapter.
 */
package melneren.driver.mobileapp.partners.view

import android.os.Bundle
import scheduling.collectFlow
import app.binding.BaseActivity
import app.binding2.RecyclerHeaderBinding
import app.partners.PartnersViewModel
import app.partners.adapter.PartnerListAdapter
import herodv.melneren.driver.mobileapp.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper

class PartnersActivity : BaseActivity<RecyclerHeaderBinding>() {

    override val layoutResId: Int = R.layout.activity_partners
    override val eventSource: PartnersViewModel by lazy {
        getViewModel(clazz = PartnersViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.boilerplateHeader.setModel(eventSource)
        binding.boilerplateHeader.setTitle(getString(R.string.partnersActivityTitle))
        // The adapter is created once and kept, so later partner lists go through submitList
        // instead of replacing it.
        val adapter = PartnerListAdapter(eventSource)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManagerWrapper(this@PartnersActivity)
            this.adapter = adapter
        }
        // collectFlow runs this block for every new partners value for as long as the collection
        // lasts.
        collectFlow(eventSource.partners) {
            adapter.submitList(it)
        }
        // An event of 0 closes the screen
        observeEvents(eventSource.eventFlow) { event ->
            when (event) {
                0 -> finish()
            }
        }
    }
}
