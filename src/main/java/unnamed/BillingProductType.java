/*
 * Two billing product kinds, each carrying its lowercase string in value.
 */
package unnamed;

public enum BillingProductType {
    INAPP("inapp"),
    SUBS("subs");

    public final String value;

    BillingProductType(final String value) {
        this.value = value;
    }
}
