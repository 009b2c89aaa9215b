/*
 * View binding for a layout whose LinearLayout root holds a disclaimer text, the auto answer
 * switch and a status text; it only stores the views given to its constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public final class AutoAnswerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialTextView autoAnswerDisclaimer;

    public final MaterialSwitch switchAutoAnswer;

    public final MaterialTextView textStatus;

    public AutoAnswerBinding(LinearLayout rootView, MaterialTextView autoAnswerDisclaimer, MaterialSwitch switchAutoAnswer, MaterialTextView textStatus) {
        this.rootView = rootView;
        this.autoAnswerDisclaimer = autoAnswerDisclaimer;
        this.switchAutoAnswer = switchAutoAnswer;
        this.textStatus = textStatus;
    }

    /**
     * Returns the same LinearLayout passed to the constructor, as the ViewBinding contract needs.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
