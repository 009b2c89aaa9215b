package unnamed;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import com.obvivel.momo.R;
import com.obvivel.momo.linkwatch.ui.fragments.LinkStepFragment;

/**
 * The link step's buttons, by kind: 0 links the watch of the IMEI typed (15 digits, or the 10 of
 * the watch's code), 1 and 2 (the field's scan icon, the hint under it) ask for the camera to scan
 * the IMEI (LinkStepCallback type 1), 3 goes back once the watch is linked.
 */
public final class LinkStepClickListener implements View.OnClickListener {
    public final LinkStepFragment fragment;
    public final int kind;

    public LinkStepClickListener(LinkStepFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LinkStepFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                EditText editText = fragment.binding.imeiTextinput.getEditText();
                String digits = LinkStepTextWatcher.digits(editText != null ? editText.getText() : null);
                if (digits.length() == 10) {
                    digits = "0000" + digits + 0;
                }
                if (digits.length() == 15) {
                    fragment.binding.imeiTextinput.setError(null);
                    fragment.getViewModel().searchWearer(digits);
                } else {
                    fragment.binding.imeiTextinput.setError(fragment.getString(R.string.toast_error_invalid_imei));
                }
                return;
            }
            case 1:
            case 2:
                fragment.secondRequestLauncher.launch(Manifest.permission.CAMERA);
                return;
            default:
                NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
