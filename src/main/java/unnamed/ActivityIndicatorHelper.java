package unnamed;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.obvivel.momo.utils.ui.activityindicator.ActivityIndicatorDialogFragment;
import timber.log.Timber;
import androidx.fragment.app.FragmentManager;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class ActivityIndicatorHelper {

    public static void showActivityIndicator(FragmentManager supportFragmentManager) {
        boolean persistantFragmentState = supportFragmentManager.isDestroyed();
        boolean persistState = persistantFragmentState || supportFragmentManager.isStateSaved();

        // When the manager is destroyed or its state is saved, no fragment is created and only a log entry is written.
        if (persistState) {
            Timber.d((String) null, new Object[0]);
            return;
        }
        // Dismissing first keeps the static instance pointing at one fragment at most.
        dismissActivityIndicator();

        final ActivityIndicatorDialogFragment fragement = new ActivityIndicatorDialogFragment();
        fragement.show(supportFragmentManager, "ActivityIndicatorDialogFragment");
        fragement.setCancelable(true);
        // The static reference is what dismissActivityIndicator later reads and clears.
        ActivityIndicatorDialogFragment.instance = fragement;
        Timber.d((String) null, new Object[0]);
    }

    public static void dismissActivityIndicator() {
        try {

            final DialogFragment fragment = ActivityIndicatorDialogFragment.instance;
            if ((fragment != null) && (fragment.isAdded())) {
                if ((ActivityIndicatorDialogFragment.instance != null ? ActivityIndicatorDialogFragment.instance.getFragmentManager() : null) != null) {
                    final DialogFragment dialogFragment = ActivityIndicatorDialogFragment.instance;
                    if (dialogFragment != null)
                        dialogFragment.dismissAllowingStateLoss();
                    Timber.d((String) null, new Object[0]);
                }
            }

        } catch (Exception e) {
            Timber.e((String) null, new Object[0]);
        } finally {
            // instance is cleared even if dismissal throws, so a stale fragment is never reused.
            ActivityIndicatorDialogFragment.instance = null;
        }


    }


    /**
     * Throws IllegalArgumentException for a null, empty or ":memory:" name.
     */
    public static final RoomDatabase.Builder createDatabaseBuilder(final Context context, final Class klass, final String name) {


        if ((name == null || name.length() == 0)) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }


        if (name.equals(":memory:")) {
            throw new IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }

        RoomDatabase.Builder b = Room.databaseBuilder(context, klass, name);

        return b;
    }
}
