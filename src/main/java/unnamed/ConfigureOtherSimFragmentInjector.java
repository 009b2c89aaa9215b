package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the ConfigureOtherSimFragment screen.
 */
public interface ConfigureOtherSimFragmentInjector {
}
