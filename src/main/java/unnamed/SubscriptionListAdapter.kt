/*
 * Shows subscriptions as cards in a RecyclerView through a ListAdapter. DiffUtil matches entries
 * with the caller's sameItem rule and uses reference identity to decide whether a matched entry
 * changed. onCreateViewHolder inflates a card and gives its holder the fragment that hosts the
 * list. onBindViewHolder fills the plan block, watch name and status, passes the item to the
 * holder, and sends card taps to onClick.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obvivel.momo.R
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.ui.fragments.SubscriptionDetailFragment

/**
 * The subscription list: one card a subscription (plan, watch, status alert). sameItem tells two
 * entries apart; a tap on a card goes to onClick, a tap on its alert button to the list screen.
 */
class SubscriptionListAdapter(private val sameItem: (Subscription, Subscription) -> Boolean) :
    ListAdapter<Subscription, SubscriptionViewHolder>(object : DiffUtil.ItemCallback<Subscription>() {
        /**
         * Row identity comes entirely from the constructor's sameItem, so DiffUtil keeps two
         * entries as one row exactly when the caller's rule says so.
         */
        override fun areItemsTheSame(oldItem: Subscription, newItem: Subscription) = sameItem(oldItem, newItem)
        /**
         * Contents count as unchanged only for the very same object, so a matched entry submitted
         * as a new instance is rebound even when its fields are equal.
         */
        override fun areContentsTheSame(oldItem: Subscription, newItem: Subscription) = oldItem === newItem
    }) {

    var onClick: ((Subscription) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val binding = SubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // findFragment throws IllegalStateException when the parent is not inside a fragment's
        // view, so this adapter must be shown within a fragment.
        val fragment = FragmentManager.findFragment<Fragment>(parent)
        return SubscriptionViewHolder(binding, TypedHolder(fragment, 24))
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val subscription = getItem(position)
        val binding = holder.binding
        val plan = subscription.plan
        val logo = plan.logo
        // A plan without a logo gets the SIM placeholder directly; with a logo, the same
        // placeholder is handed to the loader as its fallback.
        if (logo != null) {
            ImageLoader.load(binding.planInfo.image, logo.url, R.drawable.ic_soymomo_sim)
        } else {
            binding.planInfo.image.setImageResource(R.drawable.ic_soymomo_sim)
        }
        binding.planInfo.title.text = plan.title
        binding.planInfo.price.text = SubscriptionDetailFragment.formatPrice(plan.price, plan.currencyCode, plan.currency)
        binding.planInfo.root.background = GradientFactory.create(plan.backgroundImageColors, GradientDrawable.Orientation.RIGHT_LEFT)
        binding.watchName.text = subscription.watch.name()
        // A null status writes an empty string, so a recycled card never keeps the previous item's
        // status.
        binding.primaryStatus.text = subscription.status.orEmpty()
        holder.bindSubscription(subscription)
        // onClick is read at tap time rather than at bind time, so a handler set later still
        // applies, and a null handler ignores the tap.
        binding.root.setOnClickListener { onClick?.invoke(subscription) }
    }

    /** Whether two entries are the same, as the list screen decides it. */
    fun isSame(old: Subscription, new: Subscription) = sameItem(old, new)
}
