package unnamed

/**
 * What the main map has selected: a watch marker (by user id), a geofence (by name) or nothing.
 * key is the last watch selected, which restoreSelection may bring back when restoreMode allows it.
 */
class MapSelectionState {
    @JvmField
    var target: Target = NoTarget

    @JvmField
    var key: String? = null

    @JvmField
    var restoreMode: RestoreMode = RestoreMode.RESTORE_SUPPRESSED

    /** Records the watch to select; null records that nothing is. */
    fun select(userId: String?) {
        key = userId
    }

    fun hasKey(userId: String?): Boolean = (target as? SelectedTarget)?.userId == userId

    fun isSelected(userId: String?): Boolean = hasKey(userId)
}

sealed interface Target

data object NoTarget : Target

data class SelectedTarget(val userId: String?) : Target

data class NamedTarget(@JvmField val name: String?) : Target

enum class RestoreMode {
    RESTORE_SUPPRESSED,
    RESTORE_ALLOWED
}
