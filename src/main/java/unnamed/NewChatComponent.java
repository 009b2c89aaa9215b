package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the NewChat screen.
 */
public interface NewChatComponent {
}
