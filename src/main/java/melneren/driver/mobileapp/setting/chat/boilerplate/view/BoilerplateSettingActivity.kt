/*
 * Shows the boilerplate settings screen. It binds a BoilerplateSettingViewModel to the layout and
 * passes each list from its boilerplates stream to a BoilerplateListAdapter on the recycler view.
 * It closes when the view model's event stream emits 0.
 */
package melneren.driver.mobileapp.setting.chat.boilerplate.view

import android.os.Bundle
import boilerplate.BoilerplateAdapter
import boilerplate.list.BoilerplateListAdapter
import boilerplate.BoilerplateSettingViewModel
import app.binding.BaseActivity
import app.binding2.BoilerplateSettingBinding
import herodv.melneren.driver.mobileapp.R
import app.widget.textfield.ActionClickListener
import app.viewmodel.CoroutineScopeProvider
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper

class BoilerplateSettingActivity : BaseActivity<BoilerplateSettingBinding>() {
    
    override val layoutResId: Int = R.layout.activity_boilerplate_setting
    /**
     * Created on first access through CoroutineScopeProvider, which onCreate triggers after
     * super.onCreate when binding the layout.
     */
    override val viewModel: BoilerplateSettingViewModel by lazy { CoroutineScopeProvider.provide(
        this@BoilerplateSettingActivity,
        BoilerplateSettingViewModel::class
    ) }

    val adapter by lazy { BoilerplateAdapter(this, viewModel) }

    override val vm: BoilerplateAdapter
        get() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        val boilerplateList = binding.recyclerView
        boilerplateList.layoutManager = LinearLayoutManagerWrapper(this)
        val listAdapter = BoilerplateListAdapter(viewModel)
        // The observer is registered before the adapter is attached to the recycler view, and each
        // emitted list goes to that same adapter instance.
        observeEvents(viewModel.boilerplates) {
            listAdapter.submitList(it)
        }
        boilerplateList.adapter = listAdapter
        binding.boilerplateSettingList.setOnClickListener(ActionClickListener(this, 5))
        // Only event 0 is handled, finishing the activity; any other value is ignored.
        observeEvents(viewModel.eventFlow) {
            when (it) {
                0 -> finish()
            }
        }
    }
    

    companion object {
        const val defaultCode = 0
    }
}
