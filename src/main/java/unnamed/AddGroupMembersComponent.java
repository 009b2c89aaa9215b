package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the AddGroupMembers screen.
 */
public interface AddGroupMembersComponent {
}
