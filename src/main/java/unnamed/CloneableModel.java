/*
 * Abstract base that only marks subclasses as Cloneable, adding no state.
 */
package unnamed;

public abstract class CloneableModel implements Cloneable {
    public CloneableModel() {
    }
}
