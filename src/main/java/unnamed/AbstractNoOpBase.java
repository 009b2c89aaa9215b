/*
 * Abstract NodeBase subclass whose constructor always passes null upward.
 */
package unnamed;

public abstract class AbstractNoOpBase extends NodeBase implements SerializerMarker {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractNoOpBase() {
        super(null);
    }
}
