package unnamed;

import android.widget.TextView;

import java.util.Locale;

/** A task posted to a handler; kind 5 is the voice recorder's timer, which counts one second a tick. */
public final class ScheduledTaskRunner implements Runnable {
    public final Object target;
    public final int kind;

    public ScheduledTaskRunner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 5) {
            throw new IllegalStateException("ScheduledTaskRunner: no task of kind " + kind);
        }
        VoiceRecorder voiceRecorder = (VoiceRecorder) target;
        // The counter is incremented before formatting, so the first tick shows 00:01.
        voiceRecorder.durationSeconds++;
        TextView textView = voiceRecorder.timerView;
        int elapsed = voiceRecorder.durationSeconds;
        textView.setText(String.format(Locale.getDefault(), "%02d:%02d", elapsed / 60, elapsed % 60));
        // Reposts every second until the task is removed from the handler.
        voiceRecorder.handler.postDelayed(this, 1000L);
    }
}
