package lanvonex

class ClearSelectionAction(private val viewModel: LanvoNexViewModel) : () -> Unit {
    override fun invoke() {
        // Only sends view event -1 and changes no selection state here.
        viewModel.emitViewEvent(-1)
    }
}
