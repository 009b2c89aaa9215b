/*
 * Declares one Feature named moduleinstall and a one-element array holding it as the required
 * features.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class ModuleInstallFeatures {
    public static final int UNUSED_FLAG = 0;
    public static final Feature MODULE_INSTALL = new Feature("moduleinstall", -1, 7L, true);
    public static final Feature[] REQUIRED_FEATURES = {MODULE_INSTALL};
}
