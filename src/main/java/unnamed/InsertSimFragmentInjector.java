package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the InsertSimFragment screen.
 */
public interface InsertSimFragmentInjector {
}
