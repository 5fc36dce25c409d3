package lanvonex

class ClearSelectionAction(private val viewModel: LanvoNexViewModel) : () -> Unit {
    override fun invoke() {
        // Only passes -1 to showToast and changes no selection state here.
        viewModel.showToast(-1)
    }
}
