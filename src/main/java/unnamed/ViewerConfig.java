package unnamed;

import java.util.List;

/** What the full-screen image viewer shows: the images and the loader that puts them on screen. */
public final class ViewerConfig {
    public final List images;
    public final Object imageLoader;
    public boolean hideStatusBar = true;
    public int[] containerPadding = new int[4];
    /**
     * Opening options that the callers set: the view the viewer opens from (transitionView, called
     * targetView by the contact dialog), with a transition, and swipe to dismiss. This viewer opens
     * without a transition and closes on a tap or back, so it does not read them.
     */
    public android.view.View transitionView;
    public android.view.View targetView;
    public boolean useTransition;
    public boolean swipeToDismissAllowed;

    public ViewerConfig(List images, Object imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }
}
