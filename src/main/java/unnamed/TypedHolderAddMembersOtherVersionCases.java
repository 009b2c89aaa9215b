package unnamed;

// D2: member moved out of TypedHolder (onQueryChanged: the members search of another version of
// AddMembersFragment, which wrote its private searchQuery; the current AddMembersFragment keeps its own
// SearchView listener), with its import; QueryTextListener left TypedHolder's implements list. Nothing creates
// a TypedHolder for AddMembersFragment; left out of the build, see README
import com.obvivel.momo.chat.presentation.fragment.AddMembersFragment;

final class TypedHolderAddMembersOtherVersionCases {
    @Override
    public void onQueryChanged(String query) {
        AddMembersFragment fragment = (AddMembersFragment) this.target;
        String value = query;
        // A null query is stored as an empty string, so the fragment's searchQuery is never null.
        if (query == null) {
            value = "";
        }

        fragment.searchQuery = value;
        Timber.Forest logger = Timber.Forest;
        Object[] args = new Object[0];
        logger.getClass();
        Timber.d(null, args);
        ((AddMembersFragment) this.target).refreshMembers();
    }
}
