/*
 * Helpers that wait on groups of jobs; the list and vararg overloads join each job in turn.
 */
package unnamed

const val ZERO = 0

suspend fun <T> joinAll(jobs: ArrayList<a21<T>>): List<T> {
    return if (jobs.isEmpty()) emptyList() else xq(jobs.toTypedArray()).a()
}

suspend fun joinAll(jobs: List<xi2>) = jobs.forEach { it.join() }

suspend fun joinAll(vararg jobs: xi2) = jobs.forEach { it.join() }
