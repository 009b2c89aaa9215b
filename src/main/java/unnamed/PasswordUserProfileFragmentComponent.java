package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the PasswordUserProfileFragment screen.
 */
public interface PasswordUserProfileFragmentComponent {
}
