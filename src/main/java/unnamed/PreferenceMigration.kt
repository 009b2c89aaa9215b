/*
 * Decides whether a migration from a named SharedPreferences file should run. The caller's
 * predicate is checked first, and the preferences are opened only if it passes. After that, either
 * any stored entry or one of the given keys must be present.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferenceMigration<T>(
    private val context: Context,
    private val preferenceName: String,
    keys: Set<String>,
    private val predicate: suspend (
        currentData: T
    ) -> Boolean,
    private val handler: MigrationHandler
) {

    /**
     * Lazy, so the file is opened on the first shouldRun call whose predicate passes, and never if
     * none does.
     */
    private val preferences: Lazy<SharedPreferences> = lazy(
        PreferencesFactory(
            context = context,
            name = preferenceName
        )
    )

    /**
     * NO_KEYS is matched by identity, not by content, and becomes null, meaning any stored
     * preference counts; other sets are copied.
     */
    private val keys: Set<String>? = if (keys === NO_KEYS) null else keys.toSet()

    suspend fun shouldRun(currentData: T): Boolean {
        if (!predicate(currentData)) {
            return false
        }
        val currentPrefs = preferences.value
        return if (keys == null) {
            // Check that some preferences exist.
            currentPrefs.all.isNotEmpty()
        } else {
            // Check that at least one of the keys has been set.
            keys.any { key -> currentPrefs.contains(key) }
        }
    }

}
