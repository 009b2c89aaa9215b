/*
 * The adapter's only local state is the checked plan's id. Each bind compares a plan's id with it
 * to check or uncheck the card. A tap stores the new id and rebinds every row, so exactly the
 * tapped card shows checked. Then it reports the plan through onSelect. The upgrade button reports
 * its plan without changing the selection.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.obvivel.momo.R
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.ui.fragments.SubscriptionDetailFragment

/**
 * The request-SIM dialog's plans: a tap selects a plan (its card shows checked), the upgrade button
 * of a plan goes to onUpgradeClick.
 */
class PlansAdapter(
    private val onSelect: (SubscriptionPlan) -> Unit,
    private val onUpgradeClick: (SubscriptionPlan) -> Unit
) : ListAdapter<SubscriptionPlan, PlansAdapter.Holder>(DIFF) {

    /**
     * The selection lives here, not in the plans. It survives a new submitted list, and the same
     * id is checked again if it is still present.
     */
    private var selectedId: String? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val card = view as MaterialCardView
        val title: TextView = view.findViewById(R.id.plan_title)
        val price: TextView = view.findViewById(R.id.plan_price)
        val upgrade: View = view.findViewById(R.id.plan_upgrade_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_request_sim_plan, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val plan = getItem(position)
        holder.title.text = plan.title
        // The price text is the formatted price, a slash, then the billing period as stored.
        holder.price.text = SubscriptionDetailFragment.formatPrice(plan.price, plan.currencyCode, plan.currency) +
            "/" + plan.billingPeriod
        holder.card.isChecked = plan.objectId == selectedId
        holder.card.setOnClickListener {
            selectedId = plan.objectId
            // Every row must be rebound so the card that was checked before is unchecked too; the
            // list's diff does not track this id.
            notifyDataSetChanged()
            onSelect(plan)
        }
        holder.upgrade.setOnClickListener { onUpgradeClick(plan) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<SubscriptionPlan>() {
            // Rows are matched by objectId.
            override fun areItemsTheSame(oldItem: SubscriptionPlan, newItem: SubscriptionPlan) = oldItem.objectId == newItem.objectId
            // Contents count as equal only for the same instance, so a new object with identical
            // data is still rebound.
            override fun areContentsTheSame(oldItem: SubscriptionPlan, newItem: SubscriptionPlan) = oldItem === newItem
        }
    }
}
