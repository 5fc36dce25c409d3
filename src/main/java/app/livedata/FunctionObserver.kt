package app.livedata

import androidx.lifecycle.Observer

/**
 * Hands each LiveData value to a function (a map updater, for one). The id tells the call sites
 * apart and takes no part in the call.
 */
class FunctionObserver<T>(private val function: (T) -> Unit, val id: Int) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
