/*
 * Turns an app component on or off through the package manager and skips the call when the current
 * state already matches. The default state, 0, counts as not enabled, so enabling a component that
 * is in its default state still writes the setting. Any exception is logged, not thrown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public abstract class PackageComponentHelper {
    public static final String TAG;

    static {
        TAG = LogFactory.createLogger("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context ctx, Class component, boolean enabled) {
        String tag = PackageComponentHelper.TAG;
        try {
            String name = component.getName();
            int componentEnabledSetting = ctx.getPackageManager()
                    .getComponentEnabledSetting(new ComponentName(ctx, name));
            // 1 is COMPONENT_ENABLED_STATE_ENABLED
            if (enabled == (componentEnabledSetting != 0 && componentEnabledSetting == 1)) {
                LogFactory.getLogger().debug(tag, "Skipping component enablement for ".concat(component.getName()));
                return;
            }
            // State 1 is enabled and 2 is disabled; the flag 1 is DONT_KILL_APP, so the app keeps
            // running after the change.
            ctx.getPackageManager()
                    .setComponentEnabledSetting(new ComponentName(ctx, component.getName()), enabled ? 1 : 2, 1);
            LogFactory.getLogger().debug(tag, component.getName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            LogFactory.getLogger().error(tag, component.getName() + "could not be " + (enabled ? "enabled" : "disabled"), e);
        }
    }
}
