package unnamed;

import android.view.View;
import android.widget.Toast;

import com.obvivel.momo.R;
import com.obvivel.momo.hearts.HeartsActivity;
import com.obvivel.momo.models.Wearer;

/**
 * The hearts screen's buttons once the watch is loaded: kind 1 gives the watch a heart, kind 2
 * takes one (never below 0), kind 3 opens a new reward.
 */
public final class HeartsClickListener implements View.OnClickListener {
    public final HeartsActivity activity;
    public final int kind;

    public HeartsClickListener(HeartsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HeartsActivity activity = this.activity;
        if (this.kind == 3) {
            activity.showReward(null);
            return;
        }
        Wearer watch = activity.mWatch;
        int hearts = watch.getInt("hearts") + (this.kind == 1 ? 1 : -1);
        if (hearts < 0) {
            return;
        }
        watch.put("hearts", hearts);
        activity.updateHeartCount();
        // A failed save puts the stored count back.
        watch.saveInBackground(e -> {
            if (e != null) {
                watch.revert();
                activity.updateHeartCount();
                Toast.makeText(activity, R.string.hearts_error_saving, Toast.LENGTH_LONG).show();
            }
        });
    }
}
