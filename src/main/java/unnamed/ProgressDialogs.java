package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.obvivel.momo.utils.ui.ProgressDialogFragment;

/** Shows the progress dialog under the tag that the screens dismiss it by. */
public final class ProgressDialogs {
    private ProgressDialogs() {
    }

    public static void showProgress(FragmentManager fragmentManager, String message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "ProgressDialogFragment");
    }
}
