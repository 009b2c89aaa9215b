package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the CallFragment screen.
 */
public interface CallFragmentComponent {
}
