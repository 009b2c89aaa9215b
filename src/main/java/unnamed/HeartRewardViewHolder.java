/*
 * Holds the name, heart price and progress bar of one reward row. They are looked up once when the
 * row is created, so binding never searches the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.R;

/** A row of the watch's rewards (item_heart_reward). */
public final class HeartRewardViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView hearts;
    public final ProgressBar progress;

    public HeartRewardViewHolder(View itemView) {
        super(itemView);
        this.name = itemView.findViewById(R.id.reward_name);
        this.hearts = itemView.findViewById(R.id.reward_hearts);
        this.progress = itemView.findViewById(R.id.reward_progress);
    }
}
