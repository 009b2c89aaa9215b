package unnamed

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands every value to a function; the kind is the observer's id among the
 * screens that use it and does not change what it does.
 */
class ObserverAdapter<T>(private val function: (T) -> Any?, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
