package unnamed

import android.app.Dialog
import android.view.View
import com.obvivel.momo.main.MainActivity

/**
 * Buttons of the "how do you feel about the app" dialog: 0 bad and 1 neutral ask for written
 * feedback, 2 good opens the in-app review.
 */
class ReviewFeelingClickListener(
    private val dialog: Dialog,
    private val viewModel: RatingPrompt,
    private val activity: MainActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        when (kind) {
            0, 1 -> viewModel.showFeedbackDialog(activity)
            else -> viewModel.requestInAppReview(activity, "feeling_good", viewModel.repository.readState())
        }
    }
}
