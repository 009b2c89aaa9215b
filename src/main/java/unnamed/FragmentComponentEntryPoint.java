package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of VideocallNotificationChannelDisabledDialog.
 */
public interface FragmentComponentEntryPoint {
}
