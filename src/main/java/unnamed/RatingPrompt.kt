package unnamed

import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.obvivel.momo.R
import com.obvivel.momo.main.MainActivity

/**
 * Decides when to ask for an app rating and records the outcome through repository.
 */
class RatingPrompt(
    private val repository: ReviewPromptRepository
) : BaseViewModel() {

    companion object {

        fun getMinimumRunCount(): Int {
            // Remote Config returns a number, and toInt drops any fraction, so 3.9 becomes 3. The
            // value is read on every call.
            val minimumRunCount = RemoteConfig.getInstance().getNumber("FEEDBACK_MINIMUM_RUN_COUNT").toInt()
            logVerbose()
            return minimumRunCount
        }

        fun getMinimumUserActions(): Int {
            val minimumUserActions = RemoteConfig.getInstance().getNumber("FEEDBACK_MINIMUM_USER_ACTIONS").toInt()
            logVerbose()
            return minimumUserActions
        }

        /**
         * Builds one log line of the prompt state together with the current Remote Config
         * thresholds.
         */
        fun describeState(state: ReviewPromptState): String =
            state.run {
                "runCount=$runCount" +
                " userActions=$userActions" +
                " hasReviewed=$hasReviewed" +
                " positiveReview=$positiveReview" +
                " videocallGreatFeedback=$videocallGreatFeedback" +
                " npsPromoterFeedback=$npsPromoterFeedback" +
                " minimumRunCount=${getMinimumRunCount()}" +
                " minimumUserActions=${getMinimumUserActions()}"
            }
    }

    fun showFeedbackDialog(activity: MainActivity) {
        val dialogBuilder = MaterialDialogBuilder(activity)
        val dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_rate_feedback, null)
        dialogBuilder.setView(dialogLayout)

        val editTextFeedback: EditText = dialogLayout.findViewById(R.id.dialog_rating_feedback)

        // No handler is given here; the send handler is attached to the button itself after
        // create().
        dialogBuilder.setPositiveButton(R.string.button_send, null)
        dialogBuilder.setNegativeButton(R.string.button_cancel, DialogButtonClickListener(18))

        val dialog = dialogBuilder.create()
        logWarning()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
            DialogButtonClickListener2(editTextFeedback, activity, this, dialog)
        )

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.grey_600))
    }

    /**
     * Requests the in-app review flow for the given [source].
     */
    fun requestInAppReview(
        activity: FragmentActivity,
        source: String,
        state: ReviewPromptState
    ) {
        val manager = ReviewManagerFactory.create(activity.applicationContext)
        logWarning(source, describeState(state))
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { taskResult ->
            if (!taskResult.isSuccessful) {
                logErrorToCrashlytics("Unable to start/request review flow: $source", taskResult.exception)
                repository.setReviewRequested()
                return@addOnCompleteListener
            }

            val reviewInfo = taskResult.result
            // This listener runs once the flow ends. It does not tell whether the user actually
            // left a review.
            manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
                logErrorToCrashlytics("Error launching review flow: $source", taskResult.exception)
                repository.setReviewRequested()
                // Resetting actions means the user-action threshold must be reached again before
                // the next prompt.
                repository.clearUserActions()
                // Event logging.
                val feedbackEvent = if (state.hasReviewed) Analytics.EVENT_RATE_FEEDBACK_REPEAT else Analytics.EVENT_RATE_FEEDBACK
                lgd("In App Feedback Requested (source=$source)")
                logEvent(feedbackEvent)
            }
        }
    }

}
