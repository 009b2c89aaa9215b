package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the ConfigureSimFragment screen.
 */
public interface ConfigureSimFragmentInjector {
}
