/*
 * Binds a fixed list of PackageInfo to rows inflated with data binding. Each row shows the app's
 * icon (with a placeholder), its name and version, and the date of its last update in the user's
 * short date format.
 */
package com.obvivel.momo.watchinfo

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.R
import com.obvivel.momo.watchinfo.model.PackageInfo
import unnamed.ImageLoader
import unnamed.ItemWatchInfoAppBinding

/** The watch's apps: icon, name, version and last update of each. */
class WatchInfoAdapter(private val apps: List<PackageInfo>) : RecyclerView.Adapter<WatchInfoAdapter.Holder>() {

    class Holder(val binding: ItemWatchInfoAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_watch_info_app, parent, false))

    override fun getItemCount(): Int = apps.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = apps[position]
        // The same placeholder drawable is passed for every row, including rows whose image URL is
        // missing.
        ImageLoader.load(holder.binding.firstBoundView, app.imageUrl, R.drawable.ic_momo_space)
        holder.binding.secondBoundView.text = app.name
        holder.binding.thirdBoundView.text = app.versionName
        // Only the date is shown; the time of day in lastUpdateTime is dropped by the date-only
        // format.
        holder.binding.fourthBoundView.text = DateFormat.getDateFormat(holder.itemView.context).format(app.lastUpdateTime)
    }
}
