package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the LinkStepAskAdmin screen.
 */
public interface LinkStepAskAdminComponent {
}
