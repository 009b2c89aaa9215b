package unnamed;

/**
 * Payment state of a SIM subscription, stored by name. The list cards and alert buttons switch on
 * the ordinal (0 failed, 1 missing payment information, 3 paid, 4 canceled), so this order stays.
 */
public enum PaymentStatus {
    FAILED,
    MISSING_PAYMENT_INFORMATION,
    PENDING,
    SUCCEEDED,
    CANCELED,
    EMPTY,
    STRIPE_ERROR
}
