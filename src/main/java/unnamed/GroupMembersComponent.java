package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the GroupMembers screen.
 */
public interface GroupMembersComponent {
}
