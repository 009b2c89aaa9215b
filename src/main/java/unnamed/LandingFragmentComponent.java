package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the LandingFragment screen.
 */
public interface LandingFragmentComponent {
}
