package unnamed;

public final class EmptySubclass extends BaseElement {
}
