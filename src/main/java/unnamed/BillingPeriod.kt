package unnamed

/** The billing period a plan is chosen for; value is the plans' billingPeriodType. */
enum class BillingPeriod(@JvmField val value: String) {
    MONTHLY("month"),
    YEARLY("year"),
}
