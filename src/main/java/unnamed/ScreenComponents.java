/*
 * Hands screen code a Context plus scheduler, preference store, pedometer repository and startup
 * task instances.
 */
package unnamed;

import android.content.Context;

public interface ScreenComponents {
    Context getContext();

    TaskScheduler getScheduler();

    PreferenceStore getPreferences();

    PedometerRepository getLogger();

    AppStartupTask getRepository();
}
