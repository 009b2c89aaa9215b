package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.obvivel.momo.R;
import com.obvivel.momo.dispatch.DispatchActivity;
import com.obvivel.momo.userprofile.ui.fragment.UserProfileMainFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * What the profile menu does with its view model's states: kind 0 receives the user's watches,
 * kind 1 the session. A finished log-out starts the app again from DispatchActivity; a failed one
 * shows an error.
 */
public final class ProfileStateHandler implements Function1<Object, Unit> {
    public final UserProfileMainFragment fragment;
    public final int kind;

    public ProfileStateHandler(UserProfileMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (this.kind == 0) {
            List wearers = (List) value;
            Timber.d("Profile wearers: %s", wearers == null ? 0 : wearers.size());
            return Unit.INSTANCE;
        }
        LoginState state = (LoginState) value;
        FragmentActivity activity = this.fragment.requireActivity();
        if (state == LoginState.LOGGED_OUT) {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK: the signed-out app starts over.
            activity.startActivity(new Intent(activity.getBaseContext(), DispatchActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        } else if (state == LoginState.LOGOUT_ERROR) {
            Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
