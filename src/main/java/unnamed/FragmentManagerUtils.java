package unnamed;

import androidx.fragment.app.FragmentManager;

/** Back-stack helper of the link-watch flow's main view. */
public final class FragmentManagerUtils {
    private FragmentManagerUtils() {
    }

    /** Pops every entry of the manager's back stack, so the current screen is the only one left. */
    public static void clearBackStack(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
