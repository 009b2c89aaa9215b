/*
 * Drives the rating prompt: it reads the run-count and user-action thresholds from Firebase Remote
 * Config, shows a free-text feedback dialog, and starts the Play in-app review flow. The review
 * flow runs in two asynchronous steps, request and then launch. A failed request marks the
 * repository as requested and stops there. A finished launch, whether it succeeded or not, marks
 * it requested, clears user actions and logs an analytics event. The event chosen depends on
 * whether the given state says the user has already reviewed.
 */
package unnamed

import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obvivel.momo.R
import com.obvivel.momo.main.MainActivity
import timber.log.Timber

class RatingPrompt(
    val repository: ReviewPromptRepository
) : ViewModel() {

    companion object {

        /**
         * Remote Config holds numbers as doubles, and toInt truncates them, so 3.9 gives 3. The
         * active value is read on every call.
         */
        fun getMinimumRunCount(): Int {
            val minimumRunCount = FirebaseRemoteConfig.getInstance().getDouble("FEEDBACK_MINIMUM_RUN_COUNT").toInt()
            Timber.v(null as String?)
            return minimumRunCount
        }

        fun getMinimumUserActions(): Int {
            val minimumUserActions = FirebaseRemoteConfig.getInstance().getDouble("FEEDBACK_MINIMUM_USER_ACTIONS").toInt()
            Timber.v(null as String?)
            return minimumUserActions
        }

        /**
         * Builds a one-line summary for logging; both thresholds are read from Remote Config each
         * time it is called.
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
        val dialogBuilder = MaterialAlertDialogBuilder(activity)
        val dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_rate_feedback, null)
        dialogBuilder.setView(dialogLayout)

        val editTextFeedback: EditText = dialogLayout.findViewById(R.id.dialog_rating_feedback)

        // No handler is given here; the send handler is attached to the button itself once the
        // dialog is shown.
        dialogBuilder.setPositiveButton(R.string.button_send, null)
        // The cancel button keeps the builder's normal behaviour, so the dialog closes after the
        // listener runs.
        dialogBuilder.setNegativeButton(R.string.button_cancel, DialogButtonClickListener(18))

        // Shown here, so that its buttons exist when the send handler is attached below.
        val dialog = dialogBuilder.show()
        Timber.w(null as String?)
        // A listener set on the button view replaces the dialog's own click handling, so a send
        // click no longer dismisses the dialog by itself; ClickActionListener gets the dialog, the
        // text field, the activity and this view model.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
            ClickActionListener(editTextFeedback, activity, this, dialog)
        )

        // Button views exist only after show(), so the colour is applied here rather than through
        // the builder.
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
        Timber.w(null as String?, source, describeState(state))
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { taskResult ->
            if (!taskResult.isSuccessful) {
                // On request failure only the requested flag is set; user actions are kept and no
                // analytics event is logged.
                logErrorToCrashlytics("Unable to start/request review flow: $source", taskResult.exception)
                repository.setReviewRequested()
                return@addOnCompleteListener
            }

            val reviewInfo = taskResult.result
            manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { launchResult ->
                if (!launchResult.isSuccessful) {
                    logErrorToCrashlytics("Error launching review flow: $source", launchResult.exception)
                }
                // Runs whether or not the launch succeeded, so a failed launch is recorded just
                // like a shown one.
                repository.setReviewRequested()
                repository.clearUserActions()
                // Event logging.
                val feedbackEvent = if (state.hasReviewed) Analytics.EVENT_RATE_FEEDBACK_REPEAT else Analytics.EVENT_RATE_FEEDBACK
                Timber.d("In App Feedback Requested (source=$source)")
                FirebaseAnalytics.getInstance(activity).logEvent(feedbackEvent, null)
            }
        }
    }

    /**
     * The message is always logged; an exception is recorded only when the task supplied one.
     */
    private fun logErrorToCrashlytics(message: String, exception: Exception?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        if (exception != null) {
            crashlytics.recordException(exception)
        }
    }

}
