package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the ChildData screen.
 */
public interface ChildDataComponent {
}
