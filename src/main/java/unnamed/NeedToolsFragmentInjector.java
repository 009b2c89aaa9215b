package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the NeedToolsFragment screen.
 */
public interface NeedToolsFragmentInjector {
}
