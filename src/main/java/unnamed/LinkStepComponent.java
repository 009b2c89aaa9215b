package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the LinkStep screen.
 */
public interface LinkStepComponent {
}
