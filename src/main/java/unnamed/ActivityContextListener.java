/*
 * Runs the watch settings screen's field injection from the activity's context callback and takes
 * both values from the ActivityComponent the activity returns.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity;

/**
 * Injects the watch settings screen (kind 7) once its context is available, once per activity.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final int kind;
    public final WatchSettingsV2Activity activity;

    public ActivityContextListener(WatchSettingsV2Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        WatchSettingsV2Activity activity = this.activity;
        // The flag is set first, so any later callback skips injection and keeps the fields.
        if (!activity.initialized) {
            activity.initialized = true;
            // Throws ClassCastException if generatedComponent() returns anything but an
            // ActivityComponent.
            ActivityComponent component = (ActivityComponent) activity.generatedComponent();
            activity.toolbarConstructor = (ToolbarHelper) component.toolbarHelperProvider.get();
            activity.reviewPromptRepository = (ReviewPromptRepository) component.appComponent.reviewPromptRepository.get();
        }
    }
}
