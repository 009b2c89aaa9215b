package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's default preferences, where the link-watch flow keeps its steps and its watch. */
class ReminderStore(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
