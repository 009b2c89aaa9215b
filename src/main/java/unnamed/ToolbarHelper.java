/*
 * Sets up an AppCompat activity's toolbar as its support action bar. Callers set showHomeUp,
 * titleRes and navigationMode before calling setupToolbar, which reads them; title is used only in
 * the crash log. The static setUpToolbar is a simpler version for a fragment's toolbar.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.R;

import kotlin.NoWhenBranchMatchedException;
import timber.log.Timber;

public final class ToolbarHelper {

    public final AppCompatActivity activity;
    public boolean showHomeUp;
    public String title;
    /**
     * Counted from 1: values 1, 2 and 3 pick NavigationClickListener 0, 1 and 2, and any other
     * value throws NoWhenBranchMatchedException, which the catch below does not handle.
     */
    public int navigationMode;

    public int titleRes;

    public ToolbarHelper(AppCompatActivity activity) {
        this.activity = activity;
        // By default the up button shows and mode 1 applies, while titleRes stays 0, so the title
        // is left as it is.
        showHomeUp = true;
        title = "Unidentified";

        navigationMode = 1;
    }

    /**
     * Makes a fragment's toolbar the action bar of its activity, with the title and an up button
     * that acts as the back button (the Hey Momo screens).
     */
    public static void setUpToolbar(Fragment fragment, Toolbar toolbar, String title) {
        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar can return null, and in that case only the toolbar's own title is
        // set.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
        toolbar.setTitle(title);
        // The up button goes through the back dispatcher, so any registered back callbacks run as
        // they would for the back button.
        toolbar.setNavigationOnClickListener(view -> activity.getOnBackPressedDispatcher().onBackPressed());
    }

    public final void setupToolbar() {
        AppCompatActivity activity = this.activity;
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        try {
            activity.setSupportActionBar(toolbar);
            ActionBar supportActionBar = activity.getSupportActionBar();
            // Each getClass() turns a null action bar into a NullPointerException, which the catch
            // below handles.
            supportActionBar.getClass();
            supportActionBar.setHomeButtonEnabled(true);
            ActionBar supportActionBar2 = activity.getSupportActionBar();
            supportActionBar2.getClass();
            supportActionBar2.setDisplayShowTitleEnabled(true);
            ActionBar supportActionBar3 = activity.getSupportActionBar();
            supportActionBar3.getClass();
            supportActionBar3.setDisplayHomeAsUpEnabled(this.showHomeUp);

            if (this.titleRes != 0) {
                ActionBar supportActionBar4 = activity.getSupportActionBar();
                supportActionBar4.getClass();
                supportActionBar4.setTitle(activity.getString(this.titleRes));
                toolbar.setTitle(this.titleRes);
            }

            int toolbarNavigationMode = this.navigationMode;
            // For example, navigationMode 2 gives index 1 and so installs
            // NavigationClickListener(this, 1).
            int index = toolbarNavigationMode - 1;
            if (index == 0) {
                toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
            } else if (index == 1) {
                toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
            } else {
                if (index == 2) {
                    toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 2));
                    return;
                }
                throw new NoWhenBranchMatchedException();
            }
        } catch (NullPointerException nullPointerException) {
            FirebaseCrashlytics crashInstance = FirebaseCrashlytics.getInstance();
            crashInstance.log("Error creating: ".concat(this.title));
            crashInstance.recordException(nullPointerException);
            Timber.Forest.getClass();
            Timber.e((String) null);
        }
    }
}
