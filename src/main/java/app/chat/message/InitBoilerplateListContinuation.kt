/*
 * Runs the boilerplate-data initialisation against the view model's local DB manager and returns
 * whatever that suspend function returns.
 */
package app.chat.message

import melneren.driver.mobileapp.main.viewModel.MainViewModel

class InitBoilerplateListContinuation(private val viewModel: MainViewModel) : Any() {
    suspend operator fun invoke(args: Any?): Any {
        return app.localdb.coroutine.initBoilerplateDataSuspend(viewModel.localDBManager())
    }
}
