package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the EndCallFragment screen.
 */
public interface EndCallFragmentComponent {
}
