package melneren.driver.mobileapp.main.viewModel

// Both flags only trigger the combined flow; their values are ignored.
@Suppress("UNUSED_PARAMETER")
private suspend fun dispatchFlagsHandler(
    isRegister: Boolean,
    activePage: Boolean,
) {
}
