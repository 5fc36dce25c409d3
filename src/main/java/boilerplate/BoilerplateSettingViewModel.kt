package boilerplate

import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.localdb.coroutine.LocalDBManager
import kotlinx.coroutines.flow.Flow
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

/**
 * The boilerplate settings screen: the boilerplates of tbBoilerplate (the server's and the
 * driver's own), which the driver adds to and deletes from. Event 0 closes the screen.
 */
class BoilerplateSettingViewModel(val localDBManager: LocalDBManager) : BaseViewModel(), ActionCallback {

    val boilerplates: Flow<List<BoilerplateData>> = localDBManager.messageDao.observeBoilerplates()

    /** The header's back (its action is hidden here). */
    override fun onConfirm() = emitViewEvent(0)

    override fun onCancel() {}
}
