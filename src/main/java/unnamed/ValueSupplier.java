/*
 * Single-method interface returning an untyped value on demand.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
