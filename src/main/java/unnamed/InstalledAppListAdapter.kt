/*
 * Shows a watch's installed apps as RecyclerView rows. Each new list is compared with the previous
 * one through DIFF, so only changed rows are rebound. ViewHolder looks up a row's two text views
 * once, and onBindViewHolder fills them from the app at that position. A tap hands that row's app
 * to the onClick callback given to the constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.R
import com.obvivel.momo.installedapp.model.InstalledApp

/** The rows of the installed-app list: name and allowed/blocked status; a tap hands the app on. */
class InstalledAppListAdapter(private val onClick: (InstalledApp) -> Any?) :
    ListAdapter<InstalledApp, InstalledAppListAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.app_name)
        val status: TextView = view.findViewById(R.id.app_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_installed_app, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = getItem(position)
        holder.name.text = app.appName
        holder.status.setText(if (app.allowed) R.string.installed_app_status_allowed else R.string.installed_app_status_blocked)
        // A new listener is set on every bind, so a recycled row always passes the app that is
        // bound to it now.
        holder.itemView.setOnClickListener { onClick(app) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<InstalledApp>() {
            // Rows are matched by package name, so a reloaded app keeps its row and is not removed
            // and inserted again.
            override fun areItemsTheSame(oldItem: InstalledApp, newItem: InstalledApp) = oldItem.packageName == newItem.packageName
            // Contents count as unchanged only when both are the same object, so a new instance
            // with the same package name is always rebound.
            override fun areContentsTheSame(oldItem: InstalledApp, newItem: InstalledApp) = oldItem === newItem
        }
    }
}
