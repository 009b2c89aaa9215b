package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Counters and flags that decide when the app asks for a rating, kept in the app's preferences.
 */
class ReviewPromptRepository(context: Context) {

    class Preferences(@JvmField val sharedPreferences: SharedPreferences) {
        fun readInt(key: String): Int = sharedPreferences.getInt(key, 0)

        fun readBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)
    }

    @JvmField
    val preferenceStore = Preferences(context.getSharedPreferences("FEEDBACK_PREFERENCES", Context.MODE_PRIVATE))

    private val editor: SharedPreferences.Editor
        get() = preferenceStore.sharedPreferences.edit()

    fun readState(): ReviewPromptState = ReviewPromptState(
        preferenceStore.readInt(KEY_RUN_COUNT),
        preferenceStore.readInt(KEY_USER_ACTIONS),
        preferenceStore.readBoolean(KEY_HAS_REVIEWED),
        preferenceStore.readBoolean(KEY_POSITIVE_REVIEW),
        preferenceStore.readBoolean(KEY_VIDEOCALL_GREAT_FEEDBACK),
        preferenceStore.readBoolean(KEY_NPS_PROMOTER)
    )

    /** An action on a watch went through: one more towards the minimum before asking. */
    fun recordPositiveUserAction() {
        editor.putInt(KEY_USER_ACTIONS, preferenceStore.readInt(KEY_USER_ACTIONS) + 1).apply()
    }

    fun clearUserActions() {
        editor.putInt(KEY_USER_ACTIONS, 0).apply()
    }

    /** The review flow ran: the user counts as asked and the signals that led to it are used up. */
    fun setReviewRequested() {
        editor.putBoolean(KEY_HAS_REVIEWED, true)
            .putBoolean(KEY_POSITIVE_REVIEW, false)
            .putBoolean(KEY_VIDEOCALL_GREAT_FEEDBACK, false)
            .putBoolean(KEY_NPS_PROMOTER, false)
            .apply()
    }

    /** A command that the user sent to a watch went through (find watch): a positive action as well. */
    fun requestReview() {
        recordPositiveUserAction()
    }

    fun setNpsPromoterFeedback() {
        editor.putBoolean(KEY_NPS_PROMOTER, true).apply()
    }

    companion object {
        const val KEY_RUN_COUNT = "FEEDBACK_KEY_RUN_COUNT"
        const val KEY_USER_ACTIONS = "FEEDBACK_KEY_USER_ACTIONS"
        const val KEY_HAS_REVIEWED = "FEEDBACK_KEY_HAS_REVIEWED"
        const val KEY_POSITIVE_REVIEW = "FEEDBACK_KEY_POSITIVE_REVIEW"
        const val KEY_VIDEOCALL_GREAT_FEEDBACK = "FEEDBACK_KEY_VIDEOCALL_GREAT_FEEDBACK"
        const val KEY_NPS_PROMOTER = "FEEDBACK_KEY_NPS_PROMOTER"
    }
}
