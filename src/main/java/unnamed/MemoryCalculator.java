/*
 * Collects memory-sizing inputs from a Context: the ActivityManager, a Dispatcher built from the
 * display metrics, and scaleFactor. scaleFactor starts at BYTES_PER_PIXEL and drops to 0 on
 * low-RAM devices.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemoryCalculator {
    public static final int BYTES_PER_PIXEL = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public final ActivityManager activityManager;
    public final Context context;
    public final Dispatcher screenSizer;
    public float scaleFactor = BYTES_PER_PIXEL;

    public MemoryCalculator(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.screenSizer = new Dispatcher(context.getResources().getDisplayMetrics(), 22);
        // isLowRamDevice is consulted only from API 26. For example, API 25 keeps scaleFactor at
        // 4, and a device on API 26 or later that is not low-RAM keeps it at 1.
        if (Build.VERSION.SDK_INT < 26 || !this.activityManager.isLowRamDevice()) {
            return;
        }
        this.scaleFactor = 0.0f;
    }
}
