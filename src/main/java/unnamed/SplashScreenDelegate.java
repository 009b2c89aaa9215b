/*
 * Finishes the splash phase of a DispatchActivity in two steps: applyTheme switches to the theme
 * named by the postSplashScreenTheme attribute and, below API 33, watches the decor view's
 * children, while setCallback stores the callback and installs a fresh pre-draw waiter on the
 * content view.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.obvivel.momo.R;
import com.obvivel.momo.dispatch.DispatchActivity;

/**
 * Applies the post-splash theme to a {@link DispatchActivity} and attaches a pre-draw listener
 * to its content view.
 */
public final class SplashScreenDelegate extends Holder {

    public final HierarchyChangeListener hierarchyListener;

    public PreDrawWaiter preDrawListener;

    public SplashScreenDelegate(DispatchActivity activity) {
        super(activity);
        hierarchyListener = new HierarchyChangeListener(this, activity);
    }

    @Override
    public void applyTheme() {
        DispatchActivity activity = (DispatchActivity) this.activity;
        Resources.Theme theme = activity.getTheme();
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            // A zero resource id means the attribute resolved to no theme, so the current theme is
            // kept.
            if (value.resourceId != 0) activity.setTheme(value.resourceId);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            View decor = activity.getWindow().getDecorView();
            ((ViewGroup) decor).setOnHierarchyChangeListener(hierarchyListener);
        }
    }

    @Override
    public void setCallback(ActivityCallback callback) {
        this.callback = callback;
        DispatchActivity activity = (DispatchActivity) this.activity;
        View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver observer = content.getViewTreeObserver();
        // Drops the waiter from an earlier call so repeated setCallback calls leave one pre-draw
        // listener; a dead observer cannot be changed, so removal is skipped then.
        if (preDrawListener != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(preDrawListener);
        }
        observer.addOnPreDrawListener(preDrawListener = new PreDrawWaiter(this, content, 1));
    }

}
