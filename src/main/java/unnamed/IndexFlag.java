/*
 * An immutable pair of an integer index and a boolean enabled flag.
 */
package unnamed;

public final class IndexFlag {
    public final int index;
    public final boolean enabled;

    public IndexFlag(int kind, int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
