package unnamed

/** Where the new-subscription flow stands after the payment and the SIM activation. */
enum class SubscriptionResult {
    DEFAULT,
    SUBSCRIPTION_SAVING,
    SUBSCRIPTION_SUCCESS,
    SUBSCRIPTION_SUCCESS_NO_PHONE,
    SUBSCRIPTION_ERROR,
}
