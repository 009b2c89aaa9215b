package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The add-watch flow's analytics: each event carries the flow's [AddWatchContext] (flow id, screen,
 * country, watch model, SIM path) and its own parameters; a null context sends nothing. Every event
 * is also left as a Crashlytics breadcrumb.
 */
class AnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) {

    fun trackEvent(event: String, context: AddWatchContext?, params: Map<String, Any?>) {
        if (context == null) return
        val all = LinkedHashMap<String, Any?>()
        all["flow_id"] = context.flowId
        all["screen"] = context.screen
        all["country"] = context.country
        all["watch_model"] = context.watchModel
        all["sim_path"] = context.simPath
        all.putAll(params)
        val name = eventNameRegex.replace(event.lowercase(), "_").take(40).ifBlank { "unknown" }
        val bundle = Bundle()
        for ((key, value) in all) {
            when (value) {
                null -> Unit
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Double -> bundle.putDouble(key, value)
                else -> bundle.putString(key, value.toString().take(100))
            }
        }
        firebaseAnalytics.logEvent(name, bundle)
        FirebaseCrashlytics.getInstance().log(formatEvent(name, all.filterValues { it != null }))
    }

    /** The name the SIM view models use for [trackEvent]. */
    fun logEvent(event: String, context: AddWatchContext?, params: Map<String, Any?>) = trackEvent(event, context, params)

    companion object {
        /** Characters not allowed in an event name. */
        @JvmField
        val eventNameRegex = Regex("[^a-z0-9_]")

        /** "add_watch:name key=value ..." in the order of the parameters. */
        @JvmStatic
        fun formatEvent(name: String, params: Map<String, Any?>): String =
            buildString {
                append("add_watch:").append(name)
                for ((key, value) in params) append(' ').append(key).append('=').append(value)
            }
    }
}
