package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the SimExtraSteps screen.
 */
public interface SimExtraStepsComponent {
}
