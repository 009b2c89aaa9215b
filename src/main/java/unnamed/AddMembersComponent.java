package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the AddMembers screen.
 */
public interface AddMembersComponent {
}
