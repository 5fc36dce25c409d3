package standalone

import androidx.lifecycle.ViewModel

/**
 * A view model that needs nothing from the container.
 */
class StandaloneViewModel : ViewModel()
