/*
 * Reacts to values pushed into a fingerprint dialog, with kind choosing the handling. Kind 0
 * receives an Integer dialog state and swaps the fingerprint icon and the help text colour. Every
 * other kind receives a CharSequence and shows it as the help message. Both paths cancel the
 * fragment's pending reset runnable first and post it again 2000 ms later, so the reset runs two
 * seconds after the latest update.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.biometric.FingerprintDialogFragment;

import com.obvivel.momo.R;

public final class FingerprintStatusObserver implements ValueConsumer
{
    public final int kind;
    public final FingerprintDialogFragment fragment;

    public FingerprintStatusObserver(final FingerprintDialogFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(final Object obj) {
        final int kind = this.kind;
        final FingerprintDialogFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // New dialog state: update the fingerprint icon and the help text colour
                final Integer state = (Integer)obj;
                final Handler handler = fragment.mHandler;
                final ScheduledTaskRunner resetTask = fragment.mResetDialogRunnable;
                // Removing before posting restarts the two-second countdown from this update
                // instead of keeping an earlier one.
                handler.removeCallbacks(resetTask);
                final int newState = state;
                if (fragment.mFingerprintIcon != null) {
                    // The icon choice depends on the transition from the stored previous state,
                    // not on the new state alone.
                    final int previousState = fragment.mViewModel.mFingerprintDialogPreviousState;
                    final Context context = fragment.getContext();
                    Drawable drawable = null;
                    if (context == null) {
                        Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
                    }
                    else {
                        int iconRes = R.drawable.fingerprint_dialog_fp_icon;
                        // Transitions 0 to 1, 2 to 1 and 1 to 3 use the plain fingerprint icon, 1
                        // to 2 uses the other resource, and any other pair leaves drawable null.
                        if (previousState != 0 || newState != 1) {
                            if (previousState == 1 && newState == 2) {
                                iconRes = 2131231367;
                                drawable = context.getDrawable(iconRes);
                            }
                            else if ((previousState == 2 && newState == 1) || (previousState == 1 && newState == 3)) {
                                drawable = context.getDrawable(iconRes);
                            }
                        }
                        else {
                            drawable = context.getDrawable(iconRes);
                        }
                    }
                    // With no drawable, the icon is left as it was and the previous state is not
                    // advanced, so the next transition is judged from the last drawn state.
                    if (drawable != null) {
                        fragment.mFingerprintIcon.setImageDrawable(drawable);
                        // Only the transitions between fingerprint and error are animated
                        if ((previousState != 0 || newState != 1) && ((previousState == 1 && newState == 2) || (previousState == 2 && newState == 1))) {
                            DrawableUtil.startAnimation(drawable);
                        }
                        fragment.mViewModel.mFingerprintDialogPreviousState = newState;
                    }
                }
                final int colorState = state;
                final TextView helpView = fragment.mHelpMessageView;
                if (helpView != null) {
                    // State 2 uses the error colour and every other state uses the normal colour;
                    // this runs even when the icon view is missing.
                    helpView.setTextColor(colorState == 2 ? fragment.mErrorTextColor : fragment.mNormalTextColor);
                }
                handler.postDelayed(resetTask, 2000L);
                return;
            }
            default: {
                final CharSequence message = (CharSequence)obj;
                final Handler handler = fragment.mHandler;
                final ScheduledTaskRunner resetTask = fragment.mResetDialogRunnable;
                handler.removeCallbacks(resetTask);
                final TextView helpView = fragment.mHelpMessageView;
                if (helpView != null) {
                    helpView.setText(message);
                }
                handler.postDelayed(resetTask, 2000L);
                return;
            }
        }
    }
}
