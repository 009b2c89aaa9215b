/*
 * Dispatches broadcasts by the type fixed at construction, casting target to the object that type
 * serves. Type 0 logs incoming events through EventLogger, 2 stops a service holder, 3 passes
 * parsed intents to a throttler, and 4 reports charging, battery or storage states. Types 5 and 6
 * finish or refresh custom tab activities, 7 classifies the active network for a connectivity
 * listener, and any other type, such as the 9 set by the AppMeasurementService constructor,
 * handles measurement actions. Only types 0 and 9 have constructors here, and type 0 also
 * unregisters itself from LocalBroadcastManager when finalized.
 */
package unnamed;

// Library-internal cases moved out of BroadcastDispatcher (0, 2, 3, 4, 5, 6, 7, default (9): Facebook bolts app-link receiver with its Context constructor, getInstance and finalize, service holder, throttled intent parser, battery/storage constraint trackers, Facebook custom tabs, connectivity listener, AppMeasurementService with its constructor): no app code creates them; left out of the build, see README
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import java.util.Set;
import java.util.regex.Pattern;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class BroadcastDispatcherLibraryCases extends BroadcastReceiver {
    public static BroadcastDispatcherLibraryCases instance;
    /**
     * Picks the branch in onReceive and finalize; it is fixed per instance.
     */
    public final int type;
    /**
     * The object the chosen branch works on; its class depends on type, and a mismatch fails with
     * ClassCastException at the cast.
     */
    public final Object target;

    /**
     * Type 0 keeps the application context rather than the given one, and finalize uses that same
     * context to unregister.
     */
    public BroadcastDispatcherLibraryCases(Context context) {
        super();
        this.type = 0;
        this.target = context.getApplicationContext();
    }

    /**
     * Returns null when CrashShieldHandler has marked the class as crashing; any throwable is
     * handed to the handler, and null is returned.
     */
    public static final BroadcastDispatcherLibraryCases getInstance() {
        if (CrashShieldHandler.isObjectCrashing(BroadcastDispatcherLibraryCases.class)) {
            return null;
        }
        try {
            return BroadcastDispatcherLibraryCases.instance;
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, BroadcastDispatcherLibraryCases.class);
            return null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only type 0 overrides finalization: it removes this receiver from the
        // LocalBroadcastManager of the stored context, and failures go to CrashShieldHandler
        // instead of being thrown. Other types use the default finalizer.
        switch (this.type) {
            case 0: {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        // The crash check is made at two levels, each with its own catch, so a
                        // throwable from either level is reported, not rethrown.
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                LocalBroadcastManager registry = LocalBroadcastManager.getInstance((Context) this.target);
                                registry.unregisterReceiver(this);
                            } catch (Throwable throwable) {
                                CrashShieldHandler.handleThrowable(throwable, this);
                            }
                        }
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this);
                    }
                }
                return;
            }
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0: {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        EventLogger eventLogger = new EventLogger(context, null);
                        // The event name is the event_name extra prefixed with bf_; with a null
                        // intent or a missing extra, StringBuilder appends the text null, giving
                        // bf_null.
                        String eventName = new StringBuilder("bf_")
                                .append(intent != null ? intent.getStringExtra("event_name") : null).toString();
                        BaseBundle eventArgs;
                        if (intent != null) {
                            eventArgs = intent.getBundleExtra("event_args");
                        } else {
                            eventArgs = null;
                        }
                        Bundle bundle = new Bundle();
                        Set<String> keys = null;
                        if (eventArgs != null) {
                            keys = eventArgs.keySet();
                        }
                        if (keys != null) {
                            // For example, the key a.b c- becomes a-b c- after replacement, then
                            // a-b c once the trailing dash is trimmed. When two keys sanitize
                            // alike, one value overwrites the other. A value that is not a String
                            // fails the cast and is caught below.
                            for (String key : keys) {
                                // Replace characters not allowed in parameter names, then trim spaces and dashes at both ends
                                Pattern invalidChars = Pattern.compile("[^0-9a-zA-Z _-]");
                                String sanitized = invalidChars.matcher(key).replaceAll("-");
                                Pattern leading = Pattern.compile("^[ -]*");
                                String withoutLeading = leading.matcher(sanitized).replaceAll("");
                                Pattern trailing = Pattern.compile("[ -]*$");
                                String name = trailing.matcher(withoutLeading).replaceAll("");
                                bundle.putString(name, (String) eventArgs.get(key));
                            }
                        }
                        // The bundle is built even when logging is off, but logBundle is only
                        // called when SdkFlags allows it.
                        if (SdkFlags.isLoggingEnabled()) {
                            eventLogger.logBundle(bundle, eventName);
                        }
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this);
                    }
                }
                return;
            }
            case 2: {
                ((ServiceHolder) this.target).stop();
                return;
            }
            case 3: {
                // The sticky broadcast replayed at registration is skipped, so the throttler only
                // sees intents sent after registering.
                if (!isInitialStickyBroadcast()) {
                    Throttler.onChanged((Throttler) this.target, IntentParser.parse(context, intent));
                }
                return;
            }
            case 4: {
                BatteryHolder batteryHolder = (BatteryHolder) this.target;
                // The holder's kind decides which actions count: 0 is charging, 1 battery level,
                // and any other kind storage. Each kind publishes TRUE for the good state and
                // FALSE for the low or discharging one, and unknown actions publish nothing. A
                // null intent throws NullPointerException at getAction.
                switch (batteryHolder.kind) {
                    case 0: {
                        String action = intent.getAction();
                        // A broadcast with no action publishes nothing and leaves the state as it
                        // was.
                        if (action == null) {
                            break;
                        }
                        LogFactory.getLogger().log(ChargingTracker.TAG, "Received ".concat(action));
                        switch (action) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                batteryHolder.publish(Boolean.FALSE);
                                break;
                            case "android.os.action.DISCHARGING":
                                batteryHolder.publish(Boolean.FALSE);
                                break;
                            case "android.os.action.CHARGING":
                                batteryHolder.publish(Boolean.TRUE);
                                break;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                batteryHolder.publish(Boolean.TRUE);
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 1: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        LogFactory.getLogger().log(BatteryLevelTracker.TAG, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action != null) {
                            switch (action) {
                                case "android.intent.action.BATTERY_LOW":
                                    batteryHolder.publish(Boolean.FALSE);
                                    break;
                                case "android.intent.action.BATTERY_OKAY":
                                    batteryHolder.publish(Boolean.TRUE);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                    default: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        LogFactory.getLogger().log(StorageTracker.TAG, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action != null) {
                            switch (action) {
                                case "android.intent.action.DEVICE_STORAGE_LOW":
                                    batteryHolder.publish(Boolean.FALSE);
                                    break;
                                case "android.intent.action.DEVICE_STORAGE_OK":
                                    batteryHolder.publish(Boolean.TRUE);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                }
                return;
            }
            // Any broadcast to this type closes the custom tab activity it holds.
            case 5: {
                ((CustomTabActivity) this.target).finish();
                return;
            }
            case 6: {
                CustomTabMainActivity customTabMainActivity = (CustomTabMainActivity) this.target;
                // The new intent to the same activity class carries the refresh action and the URL
                // extra copied from the received intent; its flags are passed as one combined
                // value.
                Intent refreshIntent = new Intent(customTabMainActivity, CustomTabMainActivity.class);
                refreshIntent.setAction("CustomTabMainActivity.action_refresh");
                refreshIntent.putExtra("CustomTabMainActivity.extra_url", intent.getStringExtra("CustomTabMainActivity.extra_url"));
                refreshIntent.addFlags(0x24000000);
                customTabMainActivity.startActivity(refreshIntent);
                return;
            }
            case 7: {
                ConnectivityListener listener = (ConnectivityListener) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // networkType starts at 3, which survives only for mobile subtypes 1 and 2. The
                // labeled blocks pick the result: break resolved keeps the value set so far. Break
                // unknown, a null manager, or subtype 20 below SDK 29 all fall through to 0.
                int networkType = 3;
                resolved: {
                    unknown: {
                        if (connectivityManager != null) {
                            NetworkInfo networkInfo;
                            try {
                                networkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException e) {
                                // A SecurityException from the lookup also leads to 0.
                                break unknown;
                            }
                            // No active network, or one that is not connected, gives 1.
                            if (networkInfo == null || !networkInfo.isConnected()) {
                                networkType = 1;
                                break resolved;
                            }
                            int connectionType = networkInfo.getType();
                            // Types 0, 4 and 5 go on to the subtype switch; the rest map directly,
                            // for example type 1 gives 2, 6 gives 5, 9 gives 7, and anything else
                            // gives 8.
                            if (connectionType != 0 && connectionType != 4 && connectionType != 5) {
                                if (connectionType == 1) {
                                    networkType = 2;
                                } else if (connectionType == 6) {
                                    networkType = 5;
                                } else if (connectionType == 9) {
                                    networkType = 7;
                                } else {
                                    networkType = 8;
                                }
                                break resolved;
                            }
                            // Mobile connections are classified by their subtype
                            switch (networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    break resolved;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break resolved;
                                case 13:
                                    networkType = 5;
                                    break resolved;
                                case 18:
                                    networkType = 2;
                                    break resolved;
                                case 20:
                                    // Subtype 20 counts as 9 only from SDK 29; below that, the
                                    // plain break leaves the switch without a value, and the code
                                    // reaches networkType = 0.
                                    if (MathUtils.sdkInt >= 29) {
                                        networkType = 9;
                                        break resolved;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break resolved;
                            }
                        }
                    }
                    networkType = 0;
                }
                // On SDK 31 and above, a result of 5 is not reported directly. A
                // TelephonyCallbackImpl wrapping the listener is registered on the main executor
                // and removed again. Only if that throws does the listener get 5 through update.
                if (MathUtils.sdkInt >= 0x1F && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        TelephonyCallbackImpl telephonyCallback = new TelephonyCallbackImpl(listener);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                    } catch (RuntimeException e) {
                        ConnectivityListener.update(listener, 5);
                    }
                } else {
                    // Every other result, and 5 below SDK 31, is reported straight away.
                    ConnectivityListener.update(listener, networkType);
                }
                return;
            }
            // The remaining types treat target as AppMeasurementService; a null intent, a null
            // action or an unknown action is logged as an error and nothing else happens.
            default: {
                AppMeasurementService appMeasurementService = (AppMeasurementService) this.target;
                if (intent == null) {
                    MeasurementLog log = appMeasurementService.log;
                    // checkInitialized runs on the log and the scheduler before each use.
                    AppMeasurementService.checkInitialized(log);
                    log.errors.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    MeasurementLog log = appMeasurementService.log;
                    AppMeasurementService.checkInitialized(log);
                    log.errors.log("App receiver called with null action");
                    return;
                }
                switch (action) {
                    case "com.google.android.gms.measurement.BATCHES_AVAILABLE": {
                        MeasurementLog log = appMeasurementService.log;
                        AppMeasurementService.checkInitialized(log);
                        log.debugs.log("[sgtm] App Receiver notified batches are available");
                        Scheduler scheduler = appMeasurementService.scheduler;
                        AppMeasurementService.checkInitialized(scheduler);
                        // Batch notices are logged and queued as a kind 25 RunnableAdapter on this
                        // receiver, with no feature check.
                        scheduler.enqueue(new RunnableAdapter(this, 25));
                        return;
                    }
                    case "com.google.android.gms.measurement.TRIGGERS_AVAILABLE": {
                        // Trigger notices first call SharedOaProvider.preload, then return quietly
                        // when the trigger notification flag is off; only when it is enabled is a
                        // kind 26 RunnableAdapter queued on the service.
                        SharedOaProvider.preload();
                        if (!appMeasurementService.config.isEnabled(null, FeatureFlagKeys.TRIGGER_NOTIFICATIONS)) {
                            return;
                        }
                        MeasurementLog log = appMeasurementService.log;
                        AppMeasurementService.checkInitialized(log);
                        log.debugs.log("App receiver notified triggers are available");
                        Scheduler scheduler = appMeasurementService.scheduler;
                        AppMeasurementService.checkInitialized(scheduler);
                        scheduler.enqueue(new RunnableAdapter(appMeasurementService, 26));
                        return;
                    }
                    default: {
                        MeasurementLog log = appMeasurementService.log;
                        AppMeasurementService.checkInitialized(log);
                        log.errors.log("App receiver called with unknown action");
                        return;
                    }
                }
            }
        }
    }
    /**
     * Sets type 9, which onReceive has no case for, so it takes the default branch; finalize also
     * takes its default.
     */
    public BroadcastDispatcherLibraryCases(AppMeasurementService appMeasurementService) {
        super();
        this.type = 9;
        this.target = appMeasurementService;
    }

}
