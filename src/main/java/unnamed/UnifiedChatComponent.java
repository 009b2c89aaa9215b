package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the UnifiedChat screen.
 */
public interface UnifiedChatComponent {
}
