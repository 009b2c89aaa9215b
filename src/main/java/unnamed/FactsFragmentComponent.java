package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the FactsFragment screen.
 */
public interface FactsFragmentComponent {
}
