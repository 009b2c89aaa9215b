package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvivel.momo.main.DisconnectionActivity;

/**
 * Clicks by kind. Kind 24: "learn more" on the watch-disconnected snackbar of a watch screen, which
 * opens the screen that explains the disconnection.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 24: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, DisconnectionActivity.class));
                return;
            }
            default:
                throw new IllegalArgumentException("DispatchingClickListener: no click of kind " + kind);
        }
    }
}
