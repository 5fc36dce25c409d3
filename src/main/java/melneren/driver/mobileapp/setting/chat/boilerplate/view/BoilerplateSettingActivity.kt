package melneren.driver.mobileapp.setting.chat.boilerplate.view

import android.os.Bundle
import boilerplatedialog.BoilerplateAdapter
import boilerplate.list.BoilerplateListAdapter
import boilerplateviewmodel.BoilerplateSettingViewModel
import app.binding.BaseActivity
import databinding.ActivityBoilerplateSettingBinding
import herodv.melneren.driver.mobileapp.R
import app.widget.textfield.ActionClickListener
import provider.CoroutineScopeProvider
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper

class BoilerplateSettingActivity : BaseActivity<ActivityBoilerplateSettingBinding>() {
    
    override val layoutResId: Int = R.layout.activity_boilerplate_setting
    override val viewModel: BoilerplateSettingViewModel by lazy { CoroutineScopeProvider.provide(
        this@BoilerplateSettingActivity,
        BoilerplateSettingViewModel::class
    ) }

    /**
     * Created lazily on first use and handed back through vm, so both share this screen's view
     * model.
     */
    val adapter by lazy { BoilerplateAdapter(this, viewModel) }

    override val vm: BoilerplateAdapter
        get() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        val boilerplateList = binding.boilerplateSettingList
        boilerplateList.layoutManager = LinearLayoutManagerWrapper(this)
        val listAdapter = BoilerplateListAdapter(viewModel)
        // Each emission from the boilerplate table replaces the whole submitted list.
        collectFlow(viewModel.repository.source.dao.getBoilerplates()) {
            listAdapter.submitList(it)
        }
        boilerplateList.adapter = listAdapter
        binding.btnAction.setOnClickListener(ActionClickListener(this, 5))
        // Only event 0 is handled here and it closes the screen; other values are ignored.
        observeEvents(viewModel.event) {
            when (it) {
                0 -> finish()
            }
        }
    }
    
}
