/*
 * Shows subscription plans as cards in a RecyclerView list. onCreateViewHolder inflates the card
 * layout, checks each required child view and packs them into a binding held by a
 * PlanUpgradeViewHolder along with the shared click listener; onBindViewHolder then fills that
 * binding from the plan at the given position. Binding sets the click handler, the logo's gradient
 * background, the logo image with a fallback drawable, title, price, an optional struck-through
 * old price, and the data, calls and warranty labels. Item diffing is left to the
 * ContentEquivalence passed to ListAdapter.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.parse.ParseFile;
import com.obvivel.momo.R;
import com.obvivel.momo.sim.model.SubscriptionPlan;

public class PlanUpgradeAdapter extends ListAdapter {

    /**
     * Passed to every holder this adapter creates, so all cards report clicks to the same
     * listener.
     */
    public final TypedHolder clickListener;

    public PlanUpgradeAdapter(TypedHolder clickListener) {
        // Diff callback that ListAdapter uses to compare old and new items when a list is
        // submitted.
        super(new ContentEquivalence(17));
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout params resolve against it.
        View root = layoutInflater.inflate(R.layout.item_plan_upgrade_card, parent, false);

        // Each required child is looked up in turn; the last id tried is reported if one is missing.
        int missingId = R.id.bullet_container;
        // bullet_container must exist in the layout, but it is not stored in the binding.
        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.bullet_container) != null) {
            missingId = R.id.plan_calls;
            TextView callsView = (TextView) ViewBindings.findChildViewById(root, R.id.plan_calls);
            if (callsView != null) {
                missingId = R.id.plan_chevron;
                if ((ImageView) ViewBindings.findChildViewById(root, R.id.plan_chevron) != null) {
                    missingId = R.id.plan_data;
                    TextView dataView = (TextView) ViewBindings.findChildViewById(root, R.id.plan_data);
                    if (dataView != null) {
                        missingId = R.id.plan_logo;
                        ShapeableImageView logoView = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.plan_logo);
                        if (logoView != null) {
                            missingId = R.id.plan_logo_container;
                            FrameLayout logoContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.plan_logo_container);
                            if (logoContainer != null) {
                                missingId = R.id.plan_price;
                                TextView priceView = (TextView) ViewBindings.findChildViewById(root, R.id.plan_price);
                                if (priceView != null) {
                                    missingId = R.id.plan_strike_price;
                                    TextView strikePriceView = (TextView) ViewBindings.findChildViewById(root, R.id.plan_strike_price);
                                    if (strikePriceView != null) {
                                        missingId = R.id.plan_title;
                                        TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.plan_title);
                                        if (titleView != null) {
                                            // The root view is itself the card, so it fills both
                                            // the root slot and the plan card slot of the binding.
                                            MaterialCardView cardView = (MaterialCardView) root;
                                            missingId = R.id.plan_warranty;
                                            TextView warrantyView = (TextView) ViewBindings.findChildViewById(root, R.id.plan_warranty);
                                            if (warrantyView != null) {
                                                ItemPlanUpgradeCardBinding cardBinding = new ItemPlanUpgradeCardBinding(cardView, callsView,
                                                        dataView, logoView, logoContainer, priceView, strikePriceView, titleView,
                                                        cardView, warrantyView);
                                                return new PlanUpgradeViewHolder(cardBinding, clickListener);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; e.g. if plan_price is absent, missingId was
        // last set to plan_price, so that resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanUpgradeViewHolder planHolder = (PlanUpgradeViewHolder) holder;
        SubscriptionPlan plan = (SubscriptionPlan) getItem(position);
        ItemPlanUpgradeCardBinding binding = planHolder.binding;
        View card = (MaterialCardView) binding.planCard;
        TextView strikePrice = (TextView) binding.planStrikePrice;
        // A new listener is set on every bind because holders are recycled, and the click must
        // carry the plan shown now.
        card.setOnClickListener(new ViewClickListener(25, planHolder, plan));
        // The gradient runs right to left across the plan's background colors.
        GradientDrawable background = GradientFactory.create(plan.getBackgroundImageColors(), GradientDrawable.Orientation.RIGHT_LEFT);
        ((FrameLayout) binding.planLogoContainer).setBackground(background);
        // url stays null both when the plan has no logo and when the logo has no URL.
        ParseFile logo = plan.getLogo();
        Double strikeValue = null;
        String url;
        if (logo != null) {
            url = logo.getUrl();
        } else {
            url = null;
        }
        AppCompatImageView logoView = (ShapeableImageView) binding.planLogo;
        // With a URL, the default SIM drawable is also passed to ImageLoader; without one, it is
        // shown directly.
        if (url != null) {
            ImageLoader.load(logoView, url, R.drawable.ic_soymomo_sim);
        } else {
            logoView.setImageResource(R.drawable.ic_soymomo_sim);
        }
        ((TextView) binding.planTitle).setText(plan.getTitle());
        ((TextView) binding.planPrice).setText(PlanUpgradeViewHolder.formatPrice(Float.valueOf(plan.getPrice()), plan.getCurrencyCode(), plan.getCurrency()));
        // The strike price is only shown when it parses as a number.
        String priceStrike = plan.getPriceStrike();
        // A null or non-numeric value leaves strikeValue null; the catch covers strings that pass
        // isValidFloat yet still fail Double.parseDouble.
        if (priceStrike != null) {
            try {
                if (FloatFormat.isValidFloat(priceStrike)) {
                    strikeValue = Double.parseDouble(priceStrike);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        if (strikeValue != null) {
            strikePrice.setText(PlanUpgradeViewHolder.formatPrice(strikeValue, plan.getCurrencyCode(), plan.getCurrency()));
            // The flag is OR-ed onto the existing paint flags; when there is no strike price the
            // view is hidden, so a flag left over from an earlier bind is never seen.
            strikePrice.setPaintFlags(strikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            strikePrice.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden price takes up no layout space.
            strikePrice.setVisibility(View.GONE);
        }
        ((TextView) binding.planData).setText(planHolder.formatLabel(R.string.subscription_list_subscription_label_data, plan.getData()));
        ((TextView) binding.planCalls).setText(planHolder.formatLabel(R.string.subscription_list_subscription_label_voice, plan.getCalls()));
        ((TextView) binding.planWarranty).setText(planHolder.formatLabel(R.string.subscription_list_subscription_label_warranty, plan.getWarranty()));
    }

}
