package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Whether the device draws an on-screen navigation bar, as the system's own configuration says.
 */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }
}
