/*
 * Runnable whose behaviour depends on a mode number. Mode 0 loads EmojiCompat inside a trace
 * section, modes 1 to 4 do nothing, and any other mode throws IllegalStateException. The three
 * shared instances use modes 2, 4 and 5.
 */
package unnamed;

import android.os.Trace;

import java.lang.reflect.Method;

public final class TracedRunnable implements Runnable {
    public static final TracedRunnable INIT_END = new TracedRunnable(2);
    public static final TracedRunnable SPAN_END = new TracedRunnable(4);
    public static final TracedRunnable SPAN_END_SIGNAL = new TracedRunnable(5);
    public final int mode;

    public TracedRunnable(int i) {
        this.mode = i;
    }

    private final void onInitEnd() {
    }

    private final void onInitStart() {
    }

    private final void onSpanEnd() {
    }

    private final void onSpanStart() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    Method traceMethod = TraceHelper.isTagEnabledMethod;
                    // The section is opened before the check, and endSection in finally closes it
                    // even when load throws, so begin and end stay paired.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // load only runs when EmojiCompatChecker reports that it is configured.
                    if (EmojiCompatChecker.isConfigured()) {
                        EmojiCompatChecker.get().load();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            case 1:
            case 2:
            case 3:
            case 4:
                return;
            default:
                // Mode 5, used by SPAN_END_SIGNAL, reaches this branch, as does any mode above 5
                // or below 0.
                throw new IllegalStateException("Span was closed by an invalid call to SpanEndSignal.run()");
        }
    }
}
