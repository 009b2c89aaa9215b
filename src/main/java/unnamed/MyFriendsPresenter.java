/*
 * Turns a list of watch pairings into rows that each show the other watch of the pair: its first
 * name and a circle-cropped avatar, or a default avatar. onBindViewHolder finds which side is the
 * current wearer by comparing object ids with watch1, and that same side decides which approval
 * flag hides the accept button. The buttons hand this adapter and the pairing to click listeners.
 * The pending flag is fixed per adapter, so one adapter shows either request rows or friend rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.parse.ParseFile;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ItemWatchWearerBinding;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.myfriends.MyFriendsActivity;
import com.obvivel.momo.myfriends.model.WatchWearer;

import java.util.ArrayList;
import java.util.List;

/**
 * The friendships of the watch shown in My friends: requests (pending), which this watch accepts
 * or deletes, or friends, which it deletes. Each row shows the other watch.
 */
public final class MyFriendsPresenter extends RecyclerView.Adapter<WatchWearerViewHolder> {
    public final MyFriendsActivity activity;
    public final boolean pending;
    public final List<WatchWearer> items = new ArrayList<>();
    /** Holds the screen for the rows' accept and delete buttons (WatchWearerClickListener). */
    public final TypedHolder holder;

    public MyFriendsPresenter(MyFriendsActivity activity, boolean pending) {
        this.activity = activity;
        this.pending = pending;
        this.holder = new TypedHolder(activity, 0);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final WatchWearerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatchWearerViewHolder(ItemWatchWearerBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final void onBindViewHolder(WatchWearerViewHolder holder, int position) {
        WatchWearer watchWearer = this.items.get(position);
        Wearer own = this.activity.getViewModel().currentWearer;
        // False when the current wearer or watch1 is missing. The row then shows watch1. For
        // example, with own id "a" and watch1 id "a", the friend shown is watch2.
        boolean ownIsWatch1 = own != null && watchWearer.getWatch1() != null && own.getObjectId().equals(watchWearer.getWatch1().getObjectId());
        Wearer friend = ownIsWatch1 ? watchWearer.getWatch2() : watchWearer.getWatch1();
        // A missing friend sets null, which clears the name left by a recycled row.
        holder.binding.nameText.setText(friend != null ? friend.getFirstName() : null);
        ParseFile image = friend != null ? friend.getImage() : null;
        if (image != null) {
            Glide.with(holder.binding.avatarImage).load(image.getUrl()).apply(RequestOptions.circleCropTransform()).into(holder.binding.avatarImage);
        } else {
            holder.binding.avatarImage.setImageResource(R.drawable.ic_default_avatar);
        }
        if (this.pending) {
            // A request this watch has already accepted waits for the other watch.
            boolean accepted = ownIsWatch1 ? watchWearer.isWatch1Approved() : watchWearer.isWatch2Approved();
            // Visibility is set on every bind, since a recycled row may come from an accepted
            // request.
            holder.binding.acceptButton.setVisibility(accepted ? View.GONE : View.VISIBLE);
            holder.binding.acceptButton.setOnClickListener(new WatchWearerClickListener(this, watchWearer, 1));
            holder.binding.deleteButton.setOnClickListener(new WatchWearerClickListener(this, watchWearer, 0));
        } else {
            holder.binding.acceptButton.setVisibility(View.GONE);
            // The delete button of a friend row goes through ClickDispatcher, not
            // WatchWearerClickListener.
            holder.binding.deleteButton.setOnClickListener(new ClickDispatcher(1, this, watchWearer));
        }
    }
}
