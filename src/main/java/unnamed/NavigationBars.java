package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Tells whether the device shows an on-screen navigation bar, whose height the screens then keep
 * free at the bottom.
 */
public final class NavigationBars {
    private NavigationBars() {
    }

    public static boolean isShown(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }
}
