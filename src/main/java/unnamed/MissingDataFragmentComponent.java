package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the MissingDataFragment screen.
 */
public interface MissingDataFragmentComponent {
}
