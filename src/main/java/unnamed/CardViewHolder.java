/*
 * Recycler view holder for a settings-button layout whose root is a MaterialCardView, keeping the
 * click handler for its item.
 */
package unnamed;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder extends androidx.recyclerview.widget.j {
    public final ActivitySettingsButtonBinding binding;
    public final ItemCallback listener;

    public CardViewHolder(ActivitySettingsButtonBinding activitySettingsButtonBinding, ItemClickHandler clickHandler) {
        super((MaterialCardView) activitySettingsButtonBinding.root);
        // A null handler fails here, at construction.
        clickHandler.getClass();
        this.binding = activitySettingsButtonBinding;
        this.listener = clickHandler;
    }
}
