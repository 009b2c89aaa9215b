package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.obvivel.momo.R

/** View binding of the link-watch steps screen (linkwatch_fragment_main_view). */
class MainViewBinding(
    @JvmField val root: View,
    @JvmField val toolbar: Toolbar,
    @JvmField val states: LinkwatchStatesBinding,
    @JvmField val finishButton: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MainViewBinding {
            val root = inflater.inflate(R.layout.linkwatch_fragment_main_view, parent, false)
            return MainViewBinding(
                root,
                root.findViewById(R.id.toolbar),
                LinkwatchStatesBinding(
                    StepOneCardBinding(root.findViewById(R.id.step_one)),
                    StepTwoCardBinding(root.findViewById(R.id.step_two)),
                    StepThreeCardBinding(root.findViewById(R.id.step_three)),
                    StepFourCardBinding(root.findViewById(R.id.step_four)),
                    root.findViewById(R.id.divider),
                ),
                root.findViewById(R.id.button_finish),
            )
        }
    }
}

/** The four step cards of the link-watch steps screen and the divider that shows how far they go. */
class LinkwatchStatesBinding(
    @JvmField val stepOne: StepOneCardBinding,
    @JvmField val stepTwo: StepTwoCardBinding,
    @JvmField val stepThree: StepThreeCardBinding,
    @JvmField val stepFour: StepFourCardBinding,
    @JvmField val divider: ImageView,
)

/** The first step's card: link the watch. */
class StepOneCardBinding(@JvmField val card: MaterialCardView)

/** The second step's card: the admin's data. */
class StepTwoCardBinding(@JvmField val card: MaterialCardView)

/** The third step's card: the child's data. */
class StepThreeCardBinding(@JvmField val card: MaterialCardView)

/** The fourth step's card: the SIM. */
class StepFourCardBinding(@JvmField val card: MaterialCardView)
