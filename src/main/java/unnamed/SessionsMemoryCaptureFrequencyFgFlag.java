/*
 * Names one wf7 flag by two constant strings: a short key ending in a milliseconds suffix and a
 * fully qualified name.
 */
package unnamed;

public final class SessionsMemoryCaptureFrequencyFgFlag extends wf7 {
    public static SessionsMemoryCaptureFrequencyFgFlag instance;

    @Override
    public final String getKeyName() {
        return "sessions_memory_capture_frequency_fg_ms";
    }

    @Override
    public final String getFullName() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }
}
