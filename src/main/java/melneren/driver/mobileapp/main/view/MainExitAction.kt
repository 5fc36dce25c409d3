/*
 * Callable that releases the main view model's resources, then closes MainActivity.
 */
package melneren.driver.mobileapp.main.view

internal class MainExitAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.releaseResources()
        activity.finish()
    }
}
