/*
 * Binds each WatchEntry to a card that shows the watch's name, phone, battery and avatar, dimmed
 * when the watch is not connected. Each of the four action buttons gets a
 * WearerActionClickListener built from the entry and the button's index. The settings button opens
 * WatchSettingsV2Activity for the watch. An entry without a watch gets a card with its click
 * listeners cleared, because holders are reused across positions.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvivel.momo.R
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity

/**
 * Cards of the linked watches on the main screen, each with its call, chat, directions, locate and
 * settings actions. onActionPerformed is told of every action that reached the watch.
 */
class WatchCardsAdapter(
    @JvmField val mainActivity: MainActivity,
    @JvmField val context: Context,
    @JvmField val onActionPerformed: () -> Unit
) : ListAdapter<WatchEntry, WatchCardsAdapter.CardHolder>(ContentEquivalence(25) as DiffUtil.ItemCallback<WatchEntry>) {

    /**
     * Read from mainActivity once, when the adapter is built.
     */
    @JvmField
    val fragmentManager: FragmentManager = mainActivity.supportFragmentManager

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.watch_card_image)
        val name: TextView = view.findViewById(R.id.watch_card_name)
        val phone: TextView = view.findViewById(R.id.watch_card_phone)
        val battery: TextView = view.findViewById(R.id.watch_card_battery)
        /**
         * The order of this list is the kind passed to WearerActionClickListener: call 0, message
         * 1, directions 2, location 3. Reordering it changes what each button does.
         */
        val actions: List<View> = listOf(
            view.findViewById(R.id.button_action_call),
            view.findViewById(R.id.button_action_message),
            view.findViewById(R.id.button_action_directions),
            view.findViewById(R.id.button_action_location)
        )
        /**
         * Kept out of actions because it starts an intent directly instead of using
         * WearerActionClickListener.
         */
        val settings: View = view.findViewById(R.id.button_action_settings)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_main_watch_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val watchUser = getItem(position).watchUser
        val watch = watchUser.watch
        holder.name.text = watch?.name()
        holder.phone.text = watch?.phone
        // A watch with batteryPercentage 73 shows "73%". When the field is absent the text is set
        // to empty rather than left alone, so a reused holder drops the previous watch's value.
        holder.battery.text = if (watch != null && watch.has("batteryPercentage")) "${watch.batteryPercentage}%" else ""
        // Full opacity only when isConnected is true; a disconnected or missing watch gives 0.6.
        holder.itemView.alpha = if (watch?.isConnected == true) 1.0f else 0.6f
        Glide.with(holder.image).load(watch?.image?.url).placeholder(R.drawable.ic_wearer_placeholder).circleCrop().into(holder.image)
        // An entry without a watch has no actions.
        if (watch == null) {
            (holder.actions + holder.settings).forEach { it.setOnClickListener(null) }
            // Returning here keeps the null watch out of the listeners below. Clearing them first
            // matters because a recycled holder would otherwise still act on the watch it showed
            // before.
            return
        }
        // The flags passed here are read at bind time, so a listener keeps them until the card is
        // bound again.
        holder.actions.forEachIndexed { kind, button ->
            button.setOnClickListener(
                WearerActionClickListener(
                    watchUser.active,
                    watch.hasSuccessfulFirstInteraction(),
                    this,
                    watchUser.userPermission,
                    watch.isConnected,
                    watch,
                    kind
                )
            )
        }
        // objectId and deviceId are read, when the button is tapped, from the watch captured at
        // this bind.
        holder.settings.setOnClickListener {
            val intent = Intent(context, WatchSettingsV2Activity::class.java)
            intent.putExtra("objectId", watch.objectId)
            intent.putExtra("deviceId", watch.deviceId)
            context.startActivity(intent)
        }
    }
}
