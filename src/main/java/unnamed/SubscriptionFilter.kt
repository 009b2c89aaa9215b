package unnamed

/** The filter chips of the subscription list. */
enum class SubscriptionFilter {
    ALL,
    ACTIVE,
    PENDING,
    INACTIVE,
}
