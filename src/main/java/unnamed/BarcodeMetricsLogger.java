/*
 * Throttles and dispatches barcode metrics events. Each event type is logged at most once per 30
 * seconds of elapsed realtime, and an accepted event is built by the factory and handed to a
 * shared logging executor together with a model id. The constructor starts two background tasks,
 * and the first supplies that id once it succeeds; until then the module name is resolved through
 * a default version resolver. The module version is looked up through a static name map, or is -1
 * for names the map lacks.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class BarcodeMetricsLogger
{

    public static final ImmutableArrayMap MODULE_NAMES;
    public static LogTransport instance;
    public final CompositeProcessor barcodeMetadataLoader;
    public final String appVersion;
    public final Task fileTask;
    public final Task idTask;
    public final InstanceIdProvider installIdentifier;
    public final String moduleName;
    public final int moduleVersion;
    public final String packageName;
    /**
     * Per event type, the elapsed-realtime millis of the last accepted log, read by shouldLog for
     * throttling.
     */
    public final HashMap lastLoggedTimes = new HashMap();
    public final HashMap loggedEvents = new HashMap();

    public BarcodeMetricsLogger(Context context, InstanceIdProvider instanceidprovider, CompositeProcessor compositeprocessor, String s)
    {
        packageName = context.getPackageName();
        appVersion = PackageVersions.versionName(context);
        installIdentifier = instanceidprovider;
        barcodeMetadataLoader = compositeprocessor;
        MultiFactory.getInstance();
        moduleName = s;
        idTask = TaskDispatcher.getInstance().runAsTask(new MultiCallable(this, 8));
        fileTask = TaskDispatcher.getInstance().runAsTask(new ProviderCallable(instanceidprovider, 2));
        ImmutableArrayMap moduleNames = MODULE_NAMES;
        moduleVersion = moduleNames.containsKey(s) ? ModuleVersionLookup.getVersion(context, (String)moduleNames.get(s), false) : -1;
    }

    /**
     * Nearest-rank pick that does no sorting of its own: for 5 values and d1 = 50, ceil(2.5) = 3,
     * so index 2 is returned; d1 = 0 clamps to index 0, and an empty list throws.
     */
    public static long percentile(ArrayList arraylist, double d1)
    {
        int i = (int)Math.ceil((d1 / 100D) * (double)arraylist.size());
        return ((Long)arraylist.get(Math.max(i - 1, 0))).longValue();
    }

    public final void maybeLog(LogEventFactory eventFactory, LogEventType eventType)
    {
        long l = SystemClock.elapsedRealtime();
        if (!shouldLog(eventType, l))
        {
            return;
        } else
        {
            // The time is recorded before the event is built, so a factory that throws still
            // throttles this type.
            lastLoggedTimes.put(eventType, Long.valueOf(l));
            LogEvent event = eventFactory.createEvent();
            String modelId = resolveModelId();
            LoggingExecutor.INSTANCE.execute(new MultiRunnable(this, event, eventType, modelId, 15, false));
            return;
        }
    }

    public final String resolveModelId()
    {
        // Falls back while the id task is still running or has failed.
        if (idTask.isSuccessful())
        {
            return (String)idTask.getResult();
        } else
        {
            String modelId = moduleName;
            return VersionResolver.DEFAULT.resolve(modelId);
        }
    }

    public final boolean shouldLog(LogEventType key, long l)
    {
        if (lastLoggedTimes.get(key) != null)
        {
            // Exactly 30000 ms after the last log is still throttled; 30001 ms lets the event
            // through.
            if (l - ((Long)lastLoggedTimes.get(key)).longValue() <= 30000L)
            {
                return false;
            }
        }
        return true;
    }

    static 
    {
        // Module name mapped to the optional module whose version is looked up.
        Object[] os = {
            "optional-module-barcode", "com.google.android.gms.vision.barcode"
        };
        Objects.requireNonNull(os[0]);
        Objects.requireNonNull(os[1]);
        MODULE_NAMES = new ImmutableArrayMap(0, os);
    }
}
