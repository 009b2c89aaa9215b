/*
 * Turns on edge-to-edge drawing for an activity. An SDK-specific EdgeToEdgeImpl is chosen once and
 * cached. Status and navigation bar color schemes are built and bundled with the activity and
 * decor view into a runnable. That runnable goes to a hidden ConfigurationAwareView, which is
 * added to the decor view unless a child already carries an EdgeToEdgeImpl tag. The runnable then
 * runs once, and the implementation is applied to the window.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class EdgeToEdge {

    public static EdgeToEdgeImpl implementation;

    /**
     * Navigation bar scrims: mostly opaque white (alpha 230 of 255) for light, and half-opaque
     * dark gray (alpha 128) for dark.
     */
    public static final int SCRIM_LIGHT = Color.argb(230, 255, 255, 255);

    public static final int SCRIM_DARK = Color.argb(128, 27, 27, 27);

    public static void enable(BaseActivity activity) {
        ColorScheme statusBarStyle = new ColorScheme(0, 0, new WatchResultMapper(9));
        ColorScheme navigationBarStyle = new ColorScheme(SCRIM_LIGHT, SCRIM_DARK, new WatchResultMapper(9));
        View view = activity.getWindow().getDecorView();
        EdgeToEdgeImpl edgeToEdgeImpl = EdgeToEdge.implementation;
        if (edgeToEdgeImpl == null) {
            int i = Build.VERSION.SDK_INT;
            // Takes the first threshold met, so SDK 31 gets EdgeToEdgeApi30 and anything below 26
            // gets EdgeToEdgeStrategy.
            edgeToEdgeImpl = i >= 35 ? new EdgeToEdgeStyle() : i >= 30 ? new EdgeToEdgeApi30() : i >= 29 ? new EdgeToEdgeApi29() : i >= 28 ? new WindowAttributesStyle() : i >= 26 ? new WindowStyleApplier() : new EdgeToEdgeStrategy();
            EdgeToEdge.implementation = edgeToEdgeImpl;
        }
        EdgeToEdgeRunnable runnable = new EdgeToEdgeRunnable(edgeToEdgeImpl, statusBarStyle, navigationBarStyle, activity, view, 0);
        ViewGroup viewGroup = (ViewGroup) view;
        int i2 = 0;
        // add the configuration listener view once per decor view
        while (true) {
            if (i2 >= viewGroup.getChildCount()) {
                Context context = viewGroup.getContext();
                View configurationAwareView = new ConfigurationAwareView(runnable, context);
                // The loop above looks for this tag, so repeated calls on one decor view add only
                // one such view; the view is GONE and skips drawing.
                configurationAwareView.setTag(edgeToEdgeImpl);
                configurationAwareView.setVisibility(8);
                configurationAwareView.setWillNotDraw(true);
                viewGroup.addView(configurationAwareView);
                break;
            }
            int i3 = i2 + 1;
            View childAt = viewGroup.getChildAt(i2);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt.getTag() instanceof EdgeToEdgeImpl) {
                break;
            } else {
                i2 = i3;
            }
        }
        runnable.run();
        Window window = activity.getWindow();
        edgeToEdgeImpl.apply(window);
    }
}
