/*
 * Holds the already-found views of one dialog layout: a LinearLayout root and a radio group with
 * two Material radio buttons. The constructor only stores the four views it is given, and getRoot
 * hands back that root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class DialogV2SoundBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialRadioButton radioButtonSoundVibrate;

    public final MaterialRadioButton radioButtonVibrate;

    public final RadioGroup radioGroup;

    public DialogV2SoundBinding(LinearLayout rootView, MaterialRadioButton radioButtonSoundVibrate, MaterialRadioButton radioButtonVibrate, RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioButtonSoundVibrate = radioButtonSoundVibrate;
        this.radioButtonVibrate = radioButtonVibrate;
        this.radioGroup = radioGroup;
    }

    /**
     * Returns the root passed to the constructor; nothing is inflated or looked up here.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
