/*
 * Removes migrated entries from a preference store: the listed keys, or everything when no key
 * list is given. It commits synchronously and deletes the store once it is empty.
 */
package unnamed

class PreferenceCleanup {

    suspend fun run(thunk: SuspendThunk): Any? = thunk()

    suspend fun cleanup(migration: PreferenceMigration) {
        migration.preferences.value.edit().run {
            migration.keys?.let { keys ->
                keys.forEach { remove(it) }
            } ?: run {
                clear()
            }
            if (!commit()) {
                ThrowHelpers.fail("Unable to delete migrated keys from SharedPreferences.")
                return
            }

            // Delete the preferences file once nothing is left in it
            if (migration.preferences.value.all.isEmpty()) {
                migration.context?.let { MigrationCleanup.deleteSharedPreferences(it, migration.preferenceName) }
            }
            // Reached only after a successful commit, so a failed commit leaves the key list as it
            // was.
            migration.keys?.clear()
        }
    }
}
