package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the KidProfileFragment screen.
 */
public interface KidProfileFragmentInjector {
}
