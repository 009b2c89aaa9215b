package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the HasPreInsertedSimFragment screen.
 */
public interface HasPreInsertedSimFragmentInjector {
}
