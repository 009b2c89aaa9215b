/*
 * Applies an edge-to-edge window style. Content is laid out behind the system bars, both bars are
 * made transparent, and a controller chosen by API level sets light or dark bar icons from the two
 * flags.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class EdgeToEdgeStyle extends EdgeToEdgeBase {
    @Override
    public void applyStyle(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        // Passing false lets the window draw its content behind the status and navigation bars.
        WindowFitting.setDecorFits(window, false);
        // Colour 0 is fully transparent, so content shows through both bars.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            int index = 0;
            while (index < viewGroup.getChildCount()) {
                int next = index + 1;
                View childAt = viewGroup.getChildAt(index);
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                Object tag = childAt.getTag();
                if (tag instanceof List) {
                    List list = (List) tag;
                    if (list.size() == 4 && list.get(0) instanceof ViewTagEntry) {
                        for (Object item : list) {
                        }
                        break;
                    }
                }
                index = next;
            }
        }
        PlatformApiHelper.prepareWindow(window);
        KeyboardController keyboardController = new KeyboardController(view);
        InsetsController controller;
        // Picks a controller by the running API level, newest first: 35 and up, 30 to 34, 26 to
        // 29, and a base controller below 26.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            controller = new InsetsControllerApi35(window, keyboardController);
        } else if (sdk >= 30) {
            controller = new InsetsControllerApi30(window, keyboardController);
        } else if (sdk >= 26) {
            controller = new FullscreenWindowController(window, keyboardController);
        } else {
            controller = new InsetsControllerBase(window, keyboardController);
        }
        // The flags are inverted because a light bar uses dark icons. For example, a dark status
        // bar passes false, which gives light icons.
        controller.setLightStatusBars(!statusBarIsDark);
        controller.setLightNavigationBars(!navigationBarIsDark);
    }
}
