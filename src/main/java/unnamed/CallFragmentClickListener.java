/*
 * Handles one of two call-screen clicks, chosen by constructor argument order: declining the call
 * or toggling microphone mute. Both paths reach the host activity as a CallActivity and log any
 * exception instead of propagating it. Declining stops the tone player, then ends the call with
 * the fragment's call id, the name view's text and the reason "decline".
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvivel.momo.R;
import com.obvivel.momo.videocall.CallActivity;
import com.obvivel.momo.videocall.ui.fragments.CallFragment;
import timber.log.Timber;

public final class CallFragmentClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 declines, any other value toggles mute; it is set only by
     * the constructors.
     */
    public final int kind;
    public final CallFragment fragment;
    public final UserSettingsBinding binding;

    /**
     * Fragment-first argument order yields kind 1, the mute toggle.
     */
    public CallFragmentClickListener(CallFragment callFragment, UserSettingsBinding userSettingsBinding) {
        this.kind = 1;
        this.fragment = callFragment;
        this.binding = userSettingsBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        final CallFragment callFragment = this.fragment;
        final UserSettingsBinding userSettingsBinding = this.binding;
        switch (i) {
            case 0:
                Timber.d((String) null, new Object[0]);
                CharSequence text = ((TextView) userSettingsBinding.nameView).getText();
                callFragment.tonePlayer.stopTone();
                try {
                    androidx.fragment.app.FragmentActivity activity = callFragment.getActivity();
                    // Throws NullPointerException when the fragment has no activity; the catch
                    // below logs it and the click does nothing.
                    activity.getClass();
                    ((CallActivity) activity).endCall(callFragment.callId, text.toString(), "decline");
                    return;
                } catch (Exception e) {
                    Timber.e(e, "CallFragment: Error ending RTCCall on decline");
                    return;
                }
            default:
                Timber.d((String) null, new Object[0]);
                boolean muted;
                try {
                    androidx.fragment.app.FragmentActivity activity2 = callFragment.getActivity();
                    activity2.getClass();
                    muted = ((CallActivity) activity2).isMuted();
                } catch (Exception e) {
                    Timber.e(e, "CallFragment: Error toggling mute");
                    // Failing to read the state returns before the button icon or the mute setting
                    // changes.
                    return;
                }
                // The icon is chosen from the state read before toggling, and setMuted then
                // receives the opposite of that state.
                final FloatingActionButton floatingActionButton = (FloatingActionButton) userSettingsBinding.muteButton;
                try {
                    if (muted) {
                        floatingActionButton.setImageResource(R.drawable.ic_vector_microphone_off);
                    } else {
                        floatingActionButton.setImageResource(R.drawable.ic_vector_microphone);
                    }
                    androidx.fragment.app.FragmentActivity activity3 = callFragment.getActivity();
                    activity3.getClass();
                    ((CallActivity) activity3).setMuted(!muted);
                    return;
                } catch (Exception e2) {
                    Timber.e(e2, "CallFragment: Error toggling mute");
                    return;
                }
        }
    }

    /**
     * Binding-first argument order yields kind 0, the decline action.
     */
    public CallFragmentClickListener(UserSettingsBinding userSettingsBinding, CallFragment callFragment) {
        this.kind = 0;
        this.binding = userSettingsBinding;
        this.fragment = callFragment;
    }
}
