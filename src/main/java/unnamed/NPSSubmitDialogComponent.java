package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the NPSSubmitDialog screen.
 */
public interface NPSSubmitDialogComponent {
}
