/*
 * Shows geofences as one-line rows that display each geofence's name. Each bound row gets a
 * ClickDispatcher carrying that row's geofence.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.geofences.model.Geofence

/**
 * Rows of geofence names; a tap on a row hands its geofence to onGeofenceClick (ClickDispatcher
 * kind 15).
 */
class GeofenceAdapter(@JvmField val onGeofenceClick: (Geofence) -> Unit) : RecyclerView.Adapter<GeofenceAdapter.ViewHolder>() {
    /**
     * items has no custom setter, so assigning it does not refresh the list by itself.
     */
    var items: List<Geofence> = emptyList()

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val geofence = items[position]
        holder.text.text = geofence.name
        // A new listener is set on every bind, so a recycled row hands over the geofence it now
        // shows rather than the one it showed before.
        holder.itemView.setOnClickListener(ClickDispatcher(15, this, geofence))
    }

    override fun getItemCount(): Int = items.size
}
