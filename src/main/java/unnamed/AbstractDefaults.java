/*
 * Abstract base whose constructor passes null to NodeBase and defines DEFAULT_ID as zero.
 */
package unnamed;

public abstract class AbstractDefaults extends NodeBase implements NodeContract {
    public static final int DEFAULT_ID = 0;

    protected AbstractDefaults() {
        super(null);
    }
}
