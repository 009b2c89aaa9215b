/*
 * Immutable value holding a purchase event's name, amount and currency. Equality, hashing and the
 * string form all use these three fields, so two instances are equal exactly when name, amount and
 * currency all match.
 */
package unnamed;

import java.util.Currency;

public final class InAppPurchase {

    public final String eventName;
    public final double amount;
    public final Currency currency;

    public InAppPurchase(String eventName, double amount, Currency currency) {
        // Dereferencing eventName makes a null name fail with NullPointerException at construction
        // rather than later in equals or hashCode.
        eventName.getClass();
        this.eventName = eventName;
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object other) {
        boolean sameAmount = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof InAppPurchase)) {
            return false;
        }
        InAppPurchase inAppPurchase = (InAppPurchase) other;
        if (!Intrinsics.areEqual(this.eventName, inAppPurchase.eventName)) {
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which agrees with Double.hashCode used in hashCode.
        if (Double.compare(this.amount, inAppPurchase.amount) != 0) {
            sameAmount = false;
        }
        if (sameAmount) {
            return this.currency.equals(inAppPurchase.currency);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in as 31 * (31 * name hash + amount hash) + currency hash, so equal
        // objects always get equal hashes.
        return this.currency.hashCode() + ((Double.hashCode(this.amount) + (this.eventName.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        String name = this.eventName;
        double value = this.amount;
        Currency unit = this.currency;
        return "InAppPurchase(eventName=" + name + ", amount=" + value + ", currency=" + unit + ")";
    }
}
