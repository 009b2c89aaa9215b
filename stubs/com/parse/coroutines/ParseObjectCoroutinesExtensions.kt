// Stand-in for the Parse Android SDK (not served here): coroutines module, saving and fetching objects.
package com.parse.coroutines

import com.parse.ParseObject
import java.util.Collections
import java.util.WeakHashMap

private val fetchedAt: MutableMap<ParseObject, Long> = Collections.synchronizedMap(WeakHashMap())

suspend fun ParseObject.suspendSave() = saveInBackground().suspendRun()

/**
 * Fetches the object unless this call fetched it less than ttl milliseconds ago; returns the same
 * object.
 */
suspend fun <T : ParseObject> T.suspendFetch(ttl: Long = 0): T {
    val last = fetchedAt[this]
    if (last != null && System.currentTimeMillis() - last < ttl) return this
    return fetchInBackground<T>().suspendGet().also { fetchedAt[this] = System.currentTimeMillis() }
}
