/*
 * The positive action of the dialog shown after going active: it emits view event 1031, then
 * returns the list to tab 0.
 */
package melneren.driver.mobileapp.main.viewModel

class ResetWorkingStateAction(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.emitViewEvent(1031)
        viewModel.resetCount()
    }
}
