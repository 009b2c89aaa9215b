/*
 * Declares a single operation that turns one value into another, both typed as Object.
 */
package unnamed;

public interface ValueTransformer {
    Object apply(Object value);
}
