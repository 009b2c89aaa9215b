/*
 * Reports the outcome of a Google Play services API call as telemetry once its Task completes. The
 * listener is created with the call's method key, API key and start times; onComplete checks that
 * reporting is enabled, finds the API connection for the key in the manager's map, works out
 * status codes and optional timing, and posts a px5 record to the manager's handler as message 18.
 * The static helper a decides from the connection-level configuration whether this method is
 * reported at all and which batch limit applies.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ox5 implements OnCompleteListener {
    public final u12 a;
    public final int b;
    public final yc c;
    public final long d;
    public final long e;

    /**
     * startTimeMillis is wall-clock time reported as the start; startElapsedMillis is elapsed
     * realtime, used only to measure latency.
     */
    public ox5(u12 manager, int methodKey, yc apiKey, long startTimeMillis, long startElapsedMillis) {
        this.a = manager;
        this.b = methodKey;
        this.c = apiKey;
        this.d = startTimeMillis;
        this.e = startElapsedMillis;
    }

    public static ConnectionTelemetryConfiguration a(kx5 apiConnection, qs client, int methodKey) {
        ConnectionTelemetryConfiguration configuration;
        zzj connectionInfo = client.w;
        if (connectionInfo == null) {
            configuration = null;
        } else {
            configuration = connectionInfo.d;
        }
        // Only an enabled connection configuration (b true) is considered; otherwise nothing is
        // reported for this connection.
        if (configuration != null && configuration.b) {
            int[] includedMethods = configuration.d;
            // An include list takes precedence: the method must appear in it, and the exclude list
            // is then ignored. Example: with include list {3, 7}, method 7 passes and method 5
            // returns null.
            if (includedMethods != null) {
                int length = includedMethods.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        return null;
                    }
                    if (includedMethods[index] == methodKey) {
                        break;
                    }
                    index++;
                }
            } else {
                // Without an include list, a method in the exclude list is dropped and every other
                // method passes.
                int[] excludedMethods = configuration.f;
                if (excludedMethods != null) {
                    int length2 = excludedMethods.length;
                    for (int i = 0; i < length2; i++) {
                        if (excludedMethods[i] == methodKey) {
                            return null;
                        }
                    }
                }
            }
            // The configuration applies only while the connection's n is below configuration.e,
            // the value onComplete later uses as the maximum batch size.
            if (apiConnection.n < configuration.e) {
                return configuration;
            }
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        int statusCode;
        int connectionResultCode = 0;
        long endTimeMillis;
        int batchPeriodMillis;
        int maxBatchSize;
        int telemetryVersion;
        int latencyMillis = -1;
        u12 manager = this.a;
        // Nothing is reported unless manager.g() is true.
        if (manager.g()) {
            RootTelemetryConfiguration rootConfig = (RootTelemetryConfiguration) la4.f().b;
            // A root configuration that exists but is disabled stops reporting; a missing one
            // falls back to the defaults below.
            if (rootConfig != null && !rootConfig.b) {
                return;
            }
            kx5 apiConnection = (kx5) manager.y.get(this.c);
            if (apiConnection != null) {
                n12 client = apiConnection.b;
                // Only qs clients carry the connection info and service id the record needs.
                if (!(client instanceof qs)) {
                    return;
                }
                qs baseClient = (qs) client;
                long startTimeMillis = this.d;
                // A start time of 0 or less means no timing was captured, so timing is collected
                // only for positive start times.
                boolean collectTiming = startTimeMillis > 0;
                int serviceId = baseClient.q;
                if (rootConfig != null) {
                    collectTiming &= rootConfig.c;
                    batchPeriodMillis = rootConfig.d;
                    maxBatchSize = rootConfig.e;
                    telemetryVersion = rootConfig.a;
                    // When the client has connection info and q() is false, the connection
                    // configuration must allow this method, and it then overrides the timing flag
                    // and batch size taken from the root configuration.
                    if (baseClient.w != null && !baseClient.q()) {
                        ConnectionTelemetryConfiguration configuration = a(apiConnection, baseClient, this.b);
                        if (configuration == null) {
                            return;
                        }
                        collectTiming = configuration.c && startTimeMillis > 0;
                        maxBatchSize = configuration.e;
                    }
                } else {
                    // Defaults when no root configuration exists: 5,000 ms batch period, version
                    // 0, batch size 100.
                    batchPeriodMillis = 5000;
                    telemetryVersion = 0;
                    maxBatchSize = 100;
                }
                // Status codes: 0 for success, 100 for cancellation, the Status code of an
                // ApiException, or 101 for any other failure; the connection result code is 0 on
                // success and -1 whenever there is no ConnectionResult to read.
                if (task.isSuccessful()) {
                    statusCode = 0;
                } else if (task.isCanceled()) {
                    connectionResultCode = -1;
                    statusCode = 100;
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof ApiException) {
                        Status status = ((ApiException) exception).getStatus();
                        statusCode = status.a;
                        ConnectionResult connectionResult = status.d;
                        if (connectionResult != null) {
                            connectionResultCode = connectionResult.b;
                        } else {
                            connectionResultCode = -1;
                        }
                    } else {
                        statusCode = 101;
                        connectionResultCode = -1;
                    }
                }
                if (collectTiming) {
                    long startElapsedMillis = this.e;
                    endTimeMillis = System.currentTimeMillis();
                    // Latency uses elapsed realtime, so wall-clock changes during the call do not
                    // affect it.
                    latencyMillis = (int) (SystemClock.elapsedRealtime() - startElapsedMillis);
                } else {
                    // Without timing, start and end are both reported as 0 and latency stays -1.
                    startTimeMillis = 0;
                    endTimeMillis = 0;
                }
                MethodInvocation methodInvocation = new MethodInvocation(this.b, statusCode, connectionResultCode, startTimeMillis, endTimeMillis, null, null, serviceId, latencyMillis);
                px5 telemetryData = new px5(methodInvocation, telemetryVersion, batchPeriodMillis, maxBatchSize);
                Handler handler = manager.C;
                // The record is handed to the manager's handler as message 18 rather than
                // processed on this thread.
                handler.sendMessage(handler.obtainMessage(18, telemetryData));
            }
        }
    }
}
