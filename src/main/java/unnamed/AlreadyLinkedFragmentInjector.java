package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the AlreadyLinkedFragment screen.
 */
public interface AlreadyLinkedFragmentInjector {
}
