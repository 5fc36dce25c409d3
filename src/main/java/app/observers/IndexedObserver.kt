package app.observers

import androidx.lifecycle.Observer

/**
 * An Observer numbered by its call site: each LiveData value goes to the function. The index takes
 * no part in the call.
 */
class IndexedObserver<T>(val index: Int, private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
