package unnamed

/** How a watch already linked to this account stands: WITHOUT_SIM still needs its SIM set up. */
enum class WatchStatus {
    WITH_SIM,
    WITHOUT_SIM,
}
