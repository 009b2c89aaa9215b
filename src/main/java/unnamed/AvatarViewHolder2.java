/*
 * Holder that looks up the avatar image and its indicator once, when the row is created, so each
 * later bind of a recycled row reuses them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.R;

/** An avatar of the watch contacts' avatar chooser (item_contact_avatar, MultiViewAdapter mode 1). */
public final class AvatarViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView avatarImage;
    public final View indicator;

    public AvatarViewHolder2(View itemView) {
        super(itemView);
        this.avatarImage = itemView.findViewById(R.id.avatar_image);
        this.indicator = itemView.findViewById(R.id.avatar_indicator);
    }
}
