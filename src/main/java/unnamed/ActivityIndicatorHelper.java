package unnamed;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.obvivel.momo.utils.ui.activityindicator.ActivityIndicatorDialogFragment;
import timber.log.Timber;
import androidx.fragment.app.FragmentManager;

public abstract class ActivityIndicatorHelper {

    public static void showActivityIndicator(FragmentManager supportFragmentManager) {
        boolean persistantFragmentState = supportFragmentManager.isDestroyed();
        boolean persistState = persistantFragmentState || supportFragmentManager.isStateSaved();

        // When the manager is destroyed or its state is saved, no fragment is created and only a log entry is written.
        if (persistState) {
            Timber.d((String) null, new Object[0]);
            return;
        }
        // Dismissing first keeps the static G pointing at one fragment at most.
        dismissActivityIndicator();

        final ActivityIndicatorDialogFragment fragement = new ActivityIndicatorDialogFragment();
        fragement.show(supportFragmentManager, "ActivityIndicatorDialogFragment");
        fragement.setCancelable(true);
        // The static reference is what dismissActivityIndicator later reads and clears.
        ActivityIndicatorDialogFragment.G = fragement;
        Timber.d((String) null, new Object[0]);
    }

    public static void dismissActivityIndicator() {
        try {

            final DialogFragment fragment = ActivityIndicatorDialogFragment.G;
            if ((fragment != null) && (fragment.isAdded())) {
                if ((ActivityIndicatorDialogFragment.G != null ? ActivityIndicatorDialogFragment.G.getFragmentManager() : null) != null) {
                    final DialogFragment dialogFragment = ActivityIndicatorDialogFragment.G;
                    if (dialogFragment != null)
                        dialogFragment.dismissAllowingStateLoss();
                    Timber.d((String) null, new Object[0]);
                }
            }

        } catch (Exception e) {
            Timber.e((String) null, new Object[0]);
        } finally {
            // G is cleared even if dismissal throws, so a stale fragment is never reused.
            ActivityIndicatorDialogFragment.G = null;
        }


    }


    /**
     * Returns null instead of throwing for a null, empty or ":memory:" name, so callers must check
     * the result.
     */
    public static final RoomDatabaseBuilder createDatabaseBuilder(final Context context, final Class klass, final String name) {


        if ((name == null || name.length() == 0)) {
            Logger3.error("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            return null;
        }


        if (name.equals(":memory:")) {
            Logger3.error("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            return null;
        }

        RoomDatabaseBuilder b = new RoomDatabaseBuilder(context, klass, name);

        return b;
    }
}
