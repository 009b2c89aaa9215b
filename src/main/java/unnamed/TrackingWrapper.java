/*
 * Subclass of rc6 that adds nothing and passes its sc6 config straight to the parent.
 */
package unnamed;

public final class TrackingWrapper extends rc6 {
    public TrackingWrapper(sc6 config) {
        super(config);
    }
}
