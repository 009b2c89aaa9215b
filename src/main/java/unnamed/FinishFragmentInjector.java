package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the FinishFragment screen.
 */
public interface FinishFragmentInjector {
}
