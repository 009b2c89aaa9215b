package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.sim.ui.fragments.SubscriptionDetailFragment;

/**
 * One page of the choose-plan pager (a large plan card). viewModel is what a tap on the card does;
 * discountProvider gives the discount percent to show the price with.
 */
public final class SubscriptionChoosePlanFragment extends RecyclerView.ViewHolder {
    public final PermissionBinding binding;
    public final PlanAdapterFactory viewModel;
    public final DispatchTask3 discountProvider;

    public SubscriptionChoosePlanFragment(PermissionBinding binding, PlanAdapterFactory listener, DispatchTask3 discountProvider) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = listener;
        this.discountProvider = discountProvider;
    }

    /** A price in the plan's currency. */
    public static String formatePrice(float price, String currencyCode, String currencySymbol) {
        return SubscriptionDetailFragment.formatPrice(price, currencyCode, currencySymbol);
    }
}
