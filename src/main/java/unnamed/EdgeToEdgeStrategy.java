/*
 * Puts a window into edge-to-edge mode. It stops the decor from fitting system windows, then
 * colours the status bar and navigation bar from scrim values in the two colour schemes. Finally
 * it chooses an insets controller suited to the running API level to set the status-bar icon
 * appearance.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class EdgeToEdgeStrategy extends EdgeToEdgeImpl {

    @Override
    public void applyStyle(ColorScheme statusBarStyle, ColorScheme navigationBarStyle, Window window, View view, boolean statusBarNeedsDarkContent, boolean navigationBarNeedsDarkContent) {
        // These getClass calls act as null checks, throwing NullPointerException before any window
        // state is changed.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        WindowFlags.setDecorFitsSystemWindows(window, false);
        // The status bar takes the dark or light scrim depending on the flag, while the navigation
        // bar always takes the dark scrim.
        window.setStatusBarColor(statusBarNeedsDarkContent ? statusBarStyle.darkScrim : statusBarStyle.lightScrim);
        window.setNavigationBarColor(navigationBarStyle.darkScrim);
        TypedHolder insetsController = new TypedHolder(view);
        // The controller class is chosen by API level: 35 and up, 30 to 34, 26 to 29, or older.
        // setLightStatusBars receives the negation of statusBarNeedsDarkContent.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new InsetsControllerApi35(window, insetsController) : sdkInt >= 30 ? new InsetsControllerApi30(window, insetsController) : sdkInt >= 26 ? new FullscreenWindowController(window, insetsController) : new InsetsControllerBase(window, insetsController)).setLightStatusBars(!statusBarNeedsDarkContent);
    }
}
