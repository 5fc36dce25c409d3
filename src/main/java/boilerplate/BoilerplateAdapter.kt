package boilerplate

import app.binding.ActivityHolder
import app.binding.BaseActivity

/**
 * The boilerplate screen's presenter: the registration dialog (opened by
 * app.widget.textfield.ActionClickListener 5) reaches the activity and view model through it.
 */
class BoilerplateAdapter(activity: BaseActivity<*>, val viewModel: BoilerplateSettingViewModel) : ActivityHolder(activity)
