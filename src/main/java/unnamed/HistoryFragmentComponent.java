package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the HistoryFragment screen.
 */
public interface HistoryFragmentComponent {
}
