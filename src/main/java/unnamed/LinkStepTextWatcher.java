package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvivel.momo.linkwatch.ui.fragments.LinkStepFragment;

/**
 * The link step's IMEI field: the link button is enabled while the field holds a whole IMEI (15
 * digits) or the watch's 10-digit code. The kind is the watcher's id among the step's fields.
 */
public final class LinkStepTextWatcher implements TextWatcher {
    public final LinkStepFragment fragment;
    public final int kind;

    public LinkStepTextWatcher(LinkStepFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** The digits of the text, others dropped. */
    public static String digits(CharSequence text) {
        StringBuilder digits = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (Character.isDigit(text.charAt(i))) {
                    digits.append(text.charAt(i));
                }
            }
        }
        return digits.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int length = digits(s).length();
        this.fragment.binding.linkButton.setEnabled(length == 10 || length == 15);
    }
}
