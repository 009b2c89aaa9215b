/*
 * Yields the container, then all its descendants when it is a ViewGroup, into the enclosing
 * sequence builder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

class ViewTreeCollector(
    private val container: View
) {

    suspend fun SequenceScope<View>.collectViews() {
        yield(container)

        if (container is ViewGroup) {
            yieldAll(container.descendants)
        }
    }
}
