package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/** A row of the mobile network operators list (OwnerListAdapter selector 0): the card and the operator's logo. */
public final class OperatorViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final ImageView image;

    public OperatorViewHolder(View itemView, MaterialCardView card, ImageView image) {
        super(itemView);
        this.card = card;
        this.image = image;
    }
}
