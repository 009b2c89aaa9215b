package unnamed

/** State of a videocall as the view model tracks it. */
enum class CallState { CONNECTED, ENDED }
