package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the NPSDialog screen.
 */
public interface NPSDialogComponent {
}
