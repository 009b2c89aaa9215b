package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the EnterImeiFragment screen.
 */
public interface EnterImeiFragmentInjector {
}
