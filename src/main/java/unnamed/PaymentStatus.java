package unnamed;

/** Payment state of a SIM subscription, stored by name. */
public enum PaymentStatus {
    EMPTY,
    PENDING,
    SUCCEEDED,
    CANCELED,
    FAILED,
    MISSING_PAYMENT_INFORMATION,
    STRIPE_ERROR
}
