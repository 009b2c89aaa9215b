package unnamed

/** What the installed-app detail screen shows of one app; icon is anything the image loader takes. */
data class AppDetailState(
    val appName: String,
    val icon: Any?,
    val allowed: Boolean,
    val limit: Int,
)
