/*
 * Builds a GradientDrawable from a colour list in text. Items that can't be parsed are dropped,
 * and the fixed default colour stands in when none is left. createGradient just calls create.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/** The background of a SIM plan card: its colours ("#RRGGBB" items split by commas) as a gradient. */
object GradientFactory {
    private const val DEFAULT_COLOR = "#1E88E5"

    @JvmStatic
    fun create(colors: String?, orientation: GradientDrawable.Orientation): GradientDrawable {
        // Commas, semicolons and spaces all separate items, and parseColor failures are caught and
        // skipped. Example: "#FF0000, oops" gives [red]; null or "" gives [#1E88E5].
        val parsed = colors.orEmpty().split(',', ';', ' ')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .mapNotNull { runCatching { Color.parseColor(it) }.getOrNull() }
            .ifEmpty { listOf(Color.parseColor(DEFAULT_COLOR)) }
        // One colour is doubled, so the drawable gets two stops and draws a solid fill.
        val stops = if (parsed.size == 1) listOf(parsed[0], parsed[0]) else parsed
        return GradientDrawable(orientation, stops.toIntArray())
    }

    @JvmStatic
    fun createGradient(colors: String?, orientation: GradientDrawable.Orientation): GradientDrawable = create(colors, orientation)
}
