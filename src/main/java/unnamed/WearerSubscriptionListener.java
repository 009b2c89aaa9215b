/*
 * Marker interface that adds no members of its own to ValueSupplier.
 */
package unnamed;

public interface WearerSubscriptionListener extends ValueSupplier {
}
