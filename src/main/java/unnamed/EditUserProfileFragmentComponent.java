package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the EditUserProfileFragment screen.
 */
public interface EditUserProfileFragmentComponent {
}
