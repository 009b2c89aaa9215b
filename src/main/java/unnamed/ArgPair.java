/*
 * Holds two arbitrary objects as a pair through the BasePair constructor.
 */
package unnamed;

public final class ArgPair extends BasePair {
    public ArgPair(Object first, Object second) {
        super(first, second);
    }
}
