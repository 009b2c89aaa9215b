/*
 * Implements a Runnable whose kind selects one of two jobs. Kind 0 passes the timestamp to
 * MediaSource.a. Any other kind reads the app's settings and, when auto event setup is supported
 * and an advertiser id is available, requests the auto_event_setup_enabled field and saves it with
 * the timestamp in AutoEventSetupState's store. On a normal finish that path clears the isRunning
 * flag, and any throwable is handed to ErrorGuard instead.
 */
package unnamed;

import android.os.Bundle;

import org.webrtc.MediaSource;

public final class AutoEventSetupTask implements Runnable {
    public final int kind;
    public final long timestamp;

    public AutoEventSetupTask(long timestamp, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaSource.a(this.timestamp);
                return;
            default:
                long timestamp = this.timestamp;
                AutoEventResult autoEventResult = AutoEventSetupState.currentResult;
                // Once ErrorGuard has recorded a crash for AutoEventSetupState, the task returns
                // at once and leaves isRunning as it is.
                if (ErrorGuard.crashedClasses.contains(AutoEventSetupState.class)) {
                    return;
                }
                try {
                    if (AutoEventSetupState.featureFlag.isEnabled()) {
                        ParsedAppSettings settings = AppSettingsLoader.querySettings(SdkContext.getApplicationId(), false);
                        if (settings != null && settings.autoEventSetupSupported) {
                            AdvertisingInfo info = AdvertisingIdProvider.getInfo(SdkContext.getApplicationContext());
                            // With no advertising info or no id, advertiserId stays null and no
                            // request is made.
                            String advertiserId = info == null || info.getAdvertiserId() == null ? null : info.getAdvertiserId();
                            if (advertiserId != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("advertiser_id", advertiserId);
                                bundle.putString("fields", "auto_event_setup_enabled");
                                String tag = ApiRequest.TAG;
                                ApiRequest request = SettingsRepository.newRequest(null, "app", null);
                                request.parameters = bundle;
                                // executeAndWait waits for the response on the running thread, and
                                // json is null when no JSON body came back, in which case nothing
                                // is saved.
                                ResponseObject responseObject = request.executeAndWait().json;
                                if (responseObject != null) {
                                    boolean enabled = false;
                                    // A missing or non-boolean field leaves enabled false instead
                                    // of aborting the save.
                                    try {
                                        enabled = responseObject.getBoolean("auto_event_setup_enabled");
                                    } catch (Exception ignored) {
                                    }
                                    // The shared currentResult object is changed in place before
                                    // being stored, so readers of currentResult see the new values
                                    // too.
                                    autoEventResult.enabled = enabled;
                                    autoEventResult.timestamp = timestamp;
                                    AutoEventSetupState.store.save(autoEventResult);
                                }
                            }
                        }
                    }
                    // Every normal exit reaches this line, including a disabled flag or missing
                    // settings, id or response; a throwable skips it and goes to ErrorGuard.
                    AutoEventSetupState.isRunning.set(false);
                    return;
                } catch (Throwable th) {
                    ErrorGuard.handleThrowable(AutoEventSetupState.class, th);
                    return;
                }
        }
    }
}
