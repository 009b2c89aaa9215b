package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the ForgotPasswordFragment screen.
 */
public interface ForgotPasswordFragmentComponent {
}
