package unnamed

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands every value to a handler; the kind is the observer's id among the
 * screens that use it and does not change what it does.
 */
class StateObserver<T>(private val handler: (T) -> Any?, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        handler(value)
    }
}
