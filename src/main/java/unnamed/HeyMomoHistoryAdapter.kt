/*
 * Shows HeyMomoHistory ParseObjects through a ListAdapter, which compares each submitted list with
 * the previous one. Rows match by objectId but count as unchanged only when they are the same
 * object instance, so a freshly fetched list rebinds every row still on screen.
 */
package unnamed

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.R
import com.parse.ParseObject

/** The rows of the Hey Momo history: the question asked to the watch, its answer and when. */
class HeyMomoHistoryAdapter : ListAdapter<ParseObject, HeyMomoHistoryAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val question: TextView = view.findViewById(R.id.text_question)
        val answer: TextView = view.findViewById(R.id.text_answer)
        val time: TextView = view.findViewById(R.id.text_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_hey_momo_history, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.question.text = item.getString("question")
        holder.answer.text = item.getString("answer")
        // An object that has not been saved has no createdAt, which leaves the time empty.
        // Otherwise the date and time are formatted for the device's locale and time zone.
        holder.time.text = item.createdAt?.let {
            DateUtils.formatDateTime(holder.itemView.context, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ParseObject>() {
            override fun areItemsTheSame(oldItem: ParseObject, newItem: ParseObject) = oldItem.objectId == newItem.objectId
            override fun areContentsTheSame(oldItem: ParseObject, newItem: ParseObject) = oldItem === newItem
        }
    }
}
