package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the AdminData screen.
 */
public interface AdminDataComponent {
}
