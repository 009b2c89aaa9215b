/*
 * Binds each reward ParseObject in items to a HeartRewardViewHolder. Both items and heartCount are
 * read only when a row is bound, so whoever changes them must notify the adapter for the rows to
 * update.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.hearts.HeartsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch's rewards: each shows its name, its price in hearts and how much of it the watch's
 * hearts (heartCount) already cover. A tap opens the reward for editing.
 */
public final class HeartsAdapter extends RecyclerView.Adapter<HeartRewardViewHolder> {
    public final HeartsActivity activity;
    /**
     * Raw list: every element must be a ParseObject, or the cast in onBindViewHolder fails.
     */
    public List items = new ArrayList();
    public int heartCount;

    public HeartsAdapter(HeartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final HeartRewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeartRewardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heart_reward, parent, false));
    }

    @Override
    public final void onBindViewHolder(HeartRewardViewHolder holder, int position) {
        ParseObject reward = (ParseObject) this.items.get(position);
        int hearts = reward.getInt("hearts");
        holder.name.setText(reward.getString("name"));
        holder.hearts.setText(String.valueOf(hearts));
        // The bar runs from 0 to the reward's price and stops there. With 12 hearts and a price of
        // 10 it shows full; with 4 hearts it shows 4 of 10.
        holder.progress.setMax(hearts);
        holder.progress.setProgress(Math.min(this.heartCount, hearts));
        // Set on every bind, so a recycled row opens its current reward, not the one it showed
        // before.
        holder.itemView.setOnClickListener(v -> this.activity.showReward(reward));
    }
}
