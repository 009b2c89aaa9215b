package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the ErrorEndCallFragment screen.
 */
public interface ErrorEndCallFragmentComponent {
}
