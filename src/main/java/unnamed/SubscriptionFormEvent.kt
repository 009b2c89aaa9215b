package unnamed

/** What the subscriber form reports to the new-subscription flow. */
enum class SubscriptionFormEvent {
    DEFAULT,
    LOADING,
    SUCCESS,
    ERROR,
}
