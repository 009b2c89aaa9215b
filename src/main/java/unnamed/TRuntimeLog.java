/*
 * Logs errors and debug messages under a tag made by prefixing "TRuntime." to the given class
 * name. Each message is written only when Log.isLoggable allows that tag at that level.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public abstract class TRuntimeLog {


    public static String tagFor(String className) {
        // Before API 26 the tag is capped at 23 characters. The prefix takes 9 of them, so class
        // names longer than 14 characters are shortened.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String messingTag = "TRuntime.".concat(className);
            if (messingTag.length() > 23) {
                // Older releases limit log tags to 23 characters.
                messingTag = messingTag.substring(0, 23);
            }
            return messingTag;
        }
        return "TRuntime.".concat(className);
    }

    public static void errorLog(Exception e, String tag, String message) {
        String tagString = tagFor(tag);
        if (Log.isLoggable(tagString, Log.ERROR))
            Log.e(tagString, message, e);
    }

    public static void debugLog(String tag, String messageTemplate, Object message) {
        String tagString = tagFor(tag);
        // The message is formatted only after the loggable check passes.
        if (Log.isLoggable(tagString, Log.DEBUG))
            Log.d(tagString, String.format(messageTemplate, message));
    }
}
