package unnamed;

import java.util.List;

/** What the full-screen image viewer shows: the images and the loader that puts them on screen. */
public final class ViewerConfig {
    public final List images;
    public final Object imageLoader;
    public boolean hideStatusBar = true;
    public int[] containerPadding = new int[4];

    public ViewerConfig(List images, Object imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }
}
