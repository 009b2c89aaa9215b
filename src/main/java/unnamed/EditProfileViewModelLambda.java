/*
 * A no-argument function that, by the index fixed at construction, returns the view model store,
 * the default creation extras or the default factory of the fragment's host activity.
 */
package unnamed;

import com.obvivel.momo.userprofile.ui.fragment.EditUserProfileFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditProfileViewModelLambda extends Lambda implements Function0 {
    public final EditUserProfileFragment mfields;
    public final int mindex;

    public EditProfileViewModelLambda(EditUserProfileFragment fragment, int position) {
        super(0);
        this.mindex = position;
        this.mfields = fragment;
    }

    @Override
    public final Object invoke() {
        int index = this.mindex;
        androidx.fragment.app.Fragment fragment = this.mfields;
        // Index 0 gives the store, 1 gives the extras, and any other value gives the factory;
        // requireActivity throws if the fragment is not attached.
        switch (index) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
