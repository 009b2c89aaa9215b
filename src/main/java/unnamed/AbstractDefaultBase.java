/*
 * Abstract base whose constructor always passes zero to its superclass.
 */
package unnamed;

public abstract class AbstractDefaultBase extends BaseStub implements StubInterface {

    protected AbstractDefaultBase() {
        super(0);
    }

    public static final int defaultValue = 0;
}
