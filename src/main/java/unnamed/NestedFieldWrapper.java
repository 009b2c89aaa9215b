/*
 * BaseWrapper subclass that only hands its message to the base constructor and adds no behaviour.
 */
package unnamed;

public final class NestedFieldWrapper extends BaseWrapper {

    public NestedFieldWrapper(GeneratedMessageLite messageLite) {
        super(messageLite);
    }
}
