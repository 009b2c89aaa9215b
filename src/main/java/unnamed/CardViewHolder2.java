/*
 * RecyclerView holder built from a CardBinding that keeps the binding and its two image buttons in
 * final fields.
 */
package unnamed;

import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {
    public final CardBinding binding;
    public final ImageButton primaryButton;
    public final ImageButton secondaryButton;

    public CardViewHolder2(CardBinding binding) {
        // The binding root must be a MaterialCardView and both buttons ImageButtons, or these
        // casts throw.
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.primaryButton = (ImageButton) binding.primaryButton;
        this.secondaryButton = (ImageButton) binding.secondaryButton;
    }
}
