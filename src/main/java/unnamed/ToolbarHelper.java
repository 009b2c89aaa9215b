package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.obvivel.momo.R;

import kotlin.NoWhenBranchMatchedException;

public final class ToolbarHelper {

    public final ActivityHost activity;
    public boolean showHomeUp;
    public String title;
    public int navigationMode;

    public int titleRes;

    public ToolbarHelper(ActivityHost activity) {
        this.activity = activity;
        showHomeUp = true;
        title = "Unidentified";

        navigationMode = 1;
    }

    public final void setupToolbar() {
        ActivityHost activity = this.activity;
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        try {
            activity.setSupportActionBar(toolbar);
            ActionBarHelper supportActionBar = activity.getSupportActionBar();
            supportActionBar.getClass();
            supportActionBar.setHomeButtonEnabled(true);
            ActionBarHelper supportActionBar2 = activity.getSupportActionBar();
            supportActionBar2.getClass();
            supportActionBar2.setDisplayShowTitle();
            ActionBarHelper supportActionBar3 = activity.getSupportActionBar();
            supportActionBar3.getClass();
            supportActionBar3.setDisplayHomeAsUp(this.showHomeUp);

            if (this.titleRes != 0) {
                ActionBarHelper supportActionBar4 = activity.getSupportActionBar();
                supportActionBar4.getClass();
                supportActionBar4.setTitle(activity.getString(this.titleRes));
                toolbar.setTitle(this.titleRes);
            }

            int toolbarNavigationMode = this.navigationMode;
            int index = HashUtils.toIndex(toolbarNavigationMode);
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
            CrashReporter crashInstance = CrashReporter.getInstance();
            crashInstance.log("Error creating: ".concat(this.title));
            crashInstance.recordException(nullPointerException);
            LogHolder.logger.getClass();
            PedometerRepository.flushAllLogs();
        }
    }
}
