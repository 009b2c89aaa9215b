package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvivel.momo.R
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator

/**
 * The mobile network operators of the add-watch SIM step, as logo cards; a tap hands the position
 * and the operator to [onItemClick]. The kind is the list's id among the screens that use it and
 * does not change what it does.
 */
class OperatorAdapter(diffCallback: DiffUtil.ItemCallback<*>, val kind: Int) : ChoosePlanAdapter(diffCallback) {

    var onItemClick: (Int, MobileNetworkOperator) -> Unit = { _, _ -> }

    class OperatorHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card: View = view.findViewById(R.id.card)
        val logo: ImageView = view.findViewById(R.id.logo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OperatorHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_other_companies_card, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val operator = getItem(position) as MobileNetworkOperator
        holder as OperatorHolder
        Glide.with(holder.logo).load(operator.logo?.url).into(holder.logo)
        holder.logo.contentDescription = operator.name
        holder.card.setOnClickListener { onItemClick(holder.bindingAdapterPosition, operator) }
    }
}
