package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.sim.ui.fragments.SubscriptionDetailFragment;

/** One upgrade plan card; clicks go to the screen's click listener. */
public final class PlanUpgradeViewHolder extends RecyclerView.ViewHolder {
    public final ItemPlanUpgradeCardBinding binding;
    public final TypedHolder clickListener;

    public PlanUpgradeViewHolder(ItemPlanUpgradeCardBinding binding, TypedHolder clickListener) {
        super(binding.planCard);
        this.binding = binding;
        this.clickListener = clickListener;
    }

    /** A price in the plan's currency, as the subscription screens show it. */
    public static String formatPrice(Number price, String currencyCode, String currencySymbol) {
        return SubscriptionDetailFragment.formatPrice(price.floatValue(), currencyCode, currencySymbol);
    }

    /** A label with the plan's value, or without it when the plan has none. */
    public final String formatLabel(int labelRes, String value) {
        return itemView.getContext().getString(labelRes, value == null ? "" : value);
    }
}
