package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.R
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity
import com.obvivel.momo.sim.model.PaymentUserCard
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.ui.fragments.payment.ApioConfirmSubscriptionFragment
import com.obvivel.momo.sim.ui.fragments.payment.ApioUserCardsFragment
import com.obvivel.momo.sim.ui.fragments.payment.ApioWebViewFragment
import timber.log.Timber

/** The title of a saved card (a PaymentUserCard): its brand and last digits. */
private fun cardTitle(card: Any?): String {
    val saved = card as? PaymentUserCard ?: return card.toString()
    return listOfNotNull(saved.brand, saved.digits).joinToString(" ")
}

/** The saved cards; a tap on one goes to onItemClick. */
class UserCardsAdapter(diffCallback: DiffUtil.ItemCallback<Any?>, private val kind: Int) :
    ListAdapter<Any?, UserCardsAdapter.Holder>(diffCallback) {

    var onItemClick: ((Any?) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = getItem(position)
        holder.title.text = cardTitle(card)
        holder.itemView.setOnClickListener { onItemClick?.invoke(card) }
    }
}

/** A saved card picked (kind 3): it is the card to pay with, and the confirm step follows. */
class ItemSelectionCallback(private val fragment: ApioUserCardsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(card: Any?) {
        fragment.viewModel.selectedPaymentMethod.value = card
        fragment.viewModel.logPaymentPath("apio_saved_card")
        val action = if (fragment.activity is AddFirstMomoActivity) R.id.action_add_momo_apioUserCardsFragment_to_apioConfirmSubscriptionFragment
        else R.id.action_add_sim_apioUserCardsFragment_to_apioConfirmSubscriptionFragment
        ApioUserCardsFragment.navigateTo(fragment, action)
    }
}

/** The saved cards screen's observers: kind 0 the plan, 1 its colours, 2 the cards (or the failure to read them). */
class UserCardsCallback(private val fragment: ApioUserCardsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val view = fragment.view ?: return
        when (kind) {
            0 -> (fragment.activity as? AppCompatActivity)?.supportActionBar?.subtitle = (value as SubscriptionPlan?)?.title
            1 -> view.findViewById<View>(R.id.new_apio_card_small)?.background =
                GradientFactory.create(value as String?, android.graphics.drawable.GradientDrawable.Orientation.RIGHT_LEFT)
            else -> {
                val result = value as LoadResult<*>? ?: return
                val list = view.findViewById<RecyclerView>(R.id.subscription_payment_apio_user_cards_recycler_view)
                when (result.status) {
                    OperationState.LOAD_SUCCESS -> (list?.adapter as? UserCardsAdapter)?.submitList((result.data as List<*>?).orEmpty())
                    OperationState.LOAD_ERROR -> Toast.makeText(fragment.requireContext(), R.string.subscription_cards_error, Toast.LENGTH_LONG).show()
                    else -> Unit
                }
            }
        }
    }
}

/** The confirm screen's observers: kind 0 the plan (the title), 1 the card (confirm only with one). */
class ConfirmSubscriptionCallback(private val fragment: ApioConfirmSubscriptionFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            (fragment.activity as? AppCompatActivity)?.supportActionBar?.subtitle = (value as SubscriptionPlan?)?.title
        } else {
            fragment.view?.findViewById<View>(R.id.button_confirm_subscription)?.isEnabled = value != null
        }
    }
}

/** The payment page's web client (kind 0): every page loads inside the page view. */
class WebViewClientImpl(private val fragment: ApioWebViewFragment, private val kind: Int) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        Timber.d("ApioWebViewFragment: page loaded")
    }
}

/**
 * The payment page's observer (kind 4): the page's address (the auth bypass result) is loaded into
 * the web view. Only the data is read, whatever the state; a null URL leaves the web view showing
 * what it had.
 */
class FragmentCallback(private val fragment: Fragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        Timber.w(null as String?)
        val url = (value as LoadResult<*>?)?.data as String? ?: return
        fragment.view?.findViewById<WebView>(R.id.web_view)?.loadUrl(url)
    }
}
