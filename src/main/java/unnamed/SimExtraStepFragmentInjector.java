package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the SimExtraStepFragment screen.
 */
public interface SimExtraStepFragmentInjector {
}
