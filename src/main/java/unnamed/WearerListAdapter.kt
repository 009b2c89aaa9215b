/*
 * Lists watches as checkable cards. DiffUtil matches rows by objectId and treats contents as
 * unchanged only when the object is the same instance. Setting selectedId rebinds every row, so
 * exactly the row whose objectId matches shows as checked. A tap passes the bound wearer to
 * listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer

/** The watches to subscribe a SIM for; one is checked, and a tap goes to listener. */
class WearerListAdapter : ListAdapter<Wearer, WearerListAdapter.Holder>(object : DiffUtil.ItemCallback<Wearer>() {
    override fun areItemsTheSame(oldItem: Wearer, newItem: Wearer) = oldItem.objectId == newItem.objectId
    /**
     * This compares references. A freshly fetched object with identical data counts as changed and
     * is rebound, while an instance mutated in place counts as unchanged and is not.
     */
    override fun areContentsTheSame(oldItem: Wearer, newItem: Wearer) = oldItem === newItem
}) {

    var listener: ((Wearer) -> Unit)? = null

    /** The id of the checked watch. */
    var selectedId: String? = null
        set(value) {
            field = value
            // The positions of the old and new checked rows are not tracked, so every row is
            // rebound to move the check mark.
            notifyItemRangeChanged(0, itemCount)
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The root of the item layout must be a MaterialCardView, or this cast throws when the
         * holder is created.
         */
        val card: MaterialCardView = view as MaterialCardView
        val image: ImageView = view.findViewById(R.id.choose_wearer_image)
        val name: TextView = view.findViewById(R.id.choose_wearer_name)
        val model: TextView = view.findViewById(R.id.choose_wearer_model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_wearer, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val wearer = getItem(position)
        ImageLoader.load(holder.image, wearer.image?.url, R.drawable.ic_wearer_placeholder)
        holder.name.text = wearer.name()
        holder.model.text = wearer.modelName()
        // When no watch is selected, selectedId is null. A wearer whose objectId is also null then
        // compares equal and shows as checked.
        holder.card.isChecked = wearer.objectId == selectedId
        // listener is read when the tap happens, so one set after binding still applies. While it
        // is null, a tap does nothing.
        holder.card.setOnClickListener { listener?.invoke(wearer) }
    }
}
