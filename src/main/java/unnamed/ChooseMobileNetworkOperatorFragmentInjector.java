package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the ChooseMobileNetworkOperatorFragment screen.
 */
public interface ChooseMobileNetworkOperatorFragmentInjector {
}
