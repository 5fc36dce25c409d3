/*
 * Seeds boilerplate data on the local database's scope and returns without waiting for it.
 */
package app.chat.message

import app.localdb.coroutine.initBoilerplateDataSuspend
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.main.viewModel.MainViewModel

fun MainViewModel.initBoilerplateData() {
    localDBManager().scope.launch {
        initBoilerplateDataSuspend(localDBManager())
    }
}
