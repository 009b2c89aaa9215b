/*
 * Sends a flow event to Firebase Analytics and mirrors it as one Crashlytics log line.
 * logFlowEvent sanitizes the event name, then copies the non-null context fields and every extra
 * entry into a Bundle through putParameter. putParameter also records each stored value as text in
 * an ordered map, and that map is rendered as the log line. sanitizeName and the two regexes shape
 * keys and string values before either sink sees them.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.text.StringsKt;
import kotlin.text.Regex;

public final class FirebaseAnalyticsLogger {

    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsLogger(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    // ---------------------------------------------------------------------------------------------
    //  PUBLIC API
    // ---------------------------------------------------------------------------------------------
    public final void logFlowEvent(String eventName, SimContext context, Map extraParameters) {
        // A null context drops the event entirely, so nothing reaches Analytics or Crashlytics.
        if (context == null) {
            return;
        }

        String safeEventName = sanitizeName(eventName);
        Bundle params = new Bundle();
        LinkedHashMap<String, String> loggedParams = new LinkedHashMap<>();

        // Context fields go in before extras. An extra whose key sanitizes to the same name, such
        // as Screen becoming screen, overwrites the context value in both the Bundle and
        // loggedParams, while the map keeps that key at its first position.
        putParameter(params, "flow_id", context.flowId, loggedParams);
        putParameter(params, "flow_type", context.flowType, loggedParams);
        putParameter(params, "entry_point", context.entryPoint, loggedParams);
        putParameter(params, "screen", context.screen, loggedParams);
        putParameter(params, "country", context.country, loggedParams);
        putParameter(params, "watch_model", context.watchModel, loggedParams);
        putParameter(params, "payment_provider", context.paymentProvider, loggedParams);
        putParameter(params, "billing_period", context.billingPeriod, loggedParams);

        // extraParameters must be non-null, and its entries are visited in the map's own iteration
        // order.
        for (Map.Entry entry : (Set<Map.Entry>) extraParameters.entrySet()) {
            putParameter(params, (String) entry.getKey(), entry.getValue(), loggedParams);
        }

        firebaseAnalytics.logEvent(safeEventName, params);

        String logLine;
        // For example, event flow_start carrying only flow_id abc and country US logs
        // sim:flow_start flow_id=abc country=US.
        if (loggedParams.isEmpty()) {
            logLine = "sim:" + safeEventName;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("sim:").append(safeEventName);
            for (Map.Entry<String, String> entry : loggedParams.entrySet()) {
                builder.append(' ')
                        .append(entry.getKey())
                        .append('=')
                        .append(entry.getValue());
            }
            logLine = builder.toString();
        }
        FirebaseCrashlytics.getInstance().log(logLine);
    }

    // ---------------------------------------------------------------------------------------------
    //  HELPERS
    // ---------------------------------------------------------------------------------------------
    public static final Regex NAME_INVALID_CHARS = new Regex("[^a-z0-9_]");
    public static final Regex PARAM_INVALID_CHARS = new Regex("[^A-Za-z0-9_.:-]");

    public static void putParameter(Bundle params, String key, Object value, LinkedHashMap<String, String> loggedParams) {
        // Null values are skipped, adding neither a Bundle entry nor a logged pair.
        if (value == null) {
            return;
        }
        String safeKey = sanitizeName(key);
        // Booleans are stored as the strings true or false, not as Bundle booleans.
        if (value instanceof Boolean) {
            String boolValue = String.valueOf(((Boolean) value).booleanValue());
            params.putString(safeKey, boolValue);
            loggedParams.put(safeKey, boolValue);
            return;
        }
        if (value instanceof Integer) {
            // Integers are widened to longs and Floats to doubles. Numbers skip the character
            // filter and length cap that strings get below.
            params.putLong(safeKey, ((Number) value).intValue());
            loggedParams.put(safeKey, String.valueOf(((Number) value).intValue()));
            return;
        }
        if (value instanceof Long) {
            params.putLong(safeKey, ((Number) value).longValue());
            loggedParams.put(safeKey, String.valueOf(((Number) value).longValue()));
            return;
        }
        if (value instanceof Float) {
            params.putDouble(safeKey, ((Number) value).floatValue());
            loggedParams.put(safeKey, String.valueOf(((Number) value).floatValue()));
            return;
        }
        if (value instanceof Double) {
            params.putDouble(safeKey, ((Number) value).doubleValue());
            loggedParams.put(safeKey, String.valueOf(((Number) value).doubleValue()));
            return;
        }

        // Any other type, Short and Byte included, goes through toString. Characters outside
        // letters, digits, underscore, dot, colon and hyphen become underscores, so New York/NY
        // becomes New_York_NY. The result is cut to 100 characters, and an empty result is stored
        // as unknown.
        String safeValue = PARAM_INVALID_CHARS.replace(value.toString(), "_");
        safeValue = StringsKt.take(safeValue, 100);
        if ((safeValue == null || safeValue.length() == 0)) {
            safeValue = "unknown";
        }
        params.putString(safeKey, safeValue);
        loggedParams.put(safeKey, safeValue);
    }

    public static String sanitizeName(String name) {
        // name must be non-null. Locale.US makes the lowercasing independent of the device locale,
        // and each disallowed character becomes one underscore.
        String safe = NAME_INVALID_CHARS.replace(name.toLowerCase(Locale.US), "_");
        if ((safe == null || safe.length() == 0)) {
            safe = "unknown";
        } else {
            if (safe.length() == 0) {
                throw new java.util.NoSuchElementException("Char sequence is empty.");
            }
            // A name not starting with a letter gets an a_ prefix. For example, 2nd Step! becomes
            // 2nd_step_ and then a_2nd_step_.
            if (!Character.isLetter(safe.charAt(0))) {
                safe = "a_" + safe;
            }
        }
        // The 40-character cap is applied after the prefix, so the prefix counts toward it.
        safe = StringsKt.take(safe, 40);
        if ((safe == null || safe.length() == 0)) {
            return "unknown";
        }
        return safe;
    }
}
