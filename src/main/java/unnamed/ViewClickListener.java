package unnamed;

import android.view.View;

import com.obvivel.momo.sim.model.SubscriptionPlan;

/** A click on an upgrade plan card (kind 25): the card's holder reports its plan. */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final PlanUpgradeViewHolder holder;
    public final SubscriptionPlan plan;

    public ViewClickListener(int kind, PlanUpgradeViewHolder holder, SubscriptionPlan plan) {
        this.kind = kind;
        this.holder = holder;
        this.plan = plan;
    }

    @Override
    public void onClick(View view) {
        holder.clickListener.onPlanClicked(plan);
    }
}
