/*
 * Six subscription states, declared from ACTIVE first to PLACED last.
 */
package unnamed;

public enum SubscriptionStatus {
    ACTIVE,
    PREACTIVATED,
    PAUSED,
    TERMINATED,
    PENDING,
    PLACED;

    SubscriptionStatus() {
    }
}
