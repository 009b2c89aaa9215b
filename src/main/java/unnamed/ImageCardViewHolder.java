/*
 * Holds the card and image views taken from a row binding, and passes the binding's root layout to
 * the superclass constructor.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class ImageCardViewHolder extends androidx.recyclerview.widget.j {
    public final MaterialCardView card;
    public final ImageView image;

    public ImageCardViewHolder(BulletRowBinding bulletRowBinding) {
        // The root, card and image are cast from the binding, so a binding with other view types
        // fails here with ClassCastException.
        super((ConstraintLayout) bulletRowBinding.rootView);
        MaterialCardView materialCardView = (MaterialCardView) bulletRowBinding.cardView;
        ImageView imageView = (ImageView) bulletRowBinding.imageView;
        this.card = materialCardView;
        this.image = imageView;
    }
}
