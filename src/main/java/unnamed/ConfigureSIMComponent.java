package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the ConfigureSIM screen.
 */
public interface ConfigureSIMComponent {
}
