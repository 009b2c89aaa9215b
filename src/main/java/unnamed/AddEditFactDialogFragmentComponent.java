package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the AddEditFactDialogFragment screen.
 */
public interface AddEditFactDialogFragmentComponent {
}
