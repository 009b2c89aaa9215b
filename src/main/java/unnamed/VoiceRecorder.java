/*
 * Records microphone audio into an m4a cache file and swaps the chat input between the text layout
 * and a timer view. startRecording sets up a MediaRecorder, shows the audio layout and posts
 * timeoutRunnable one second later on the main looper. stopRecording stops and releases the
 * recorder and removes that callback. It then calls onSuccess with the file path, or calls
 * onCancel and deletes the file, and switches back to the text layout. durationSeconds and
 * outputPath are shared by both methods and are reset at the end of stopRecording.
 */
package unnamed;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.obvivel.momo.R;

import java.io.File;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class VoiceRecorder {
    public MediaRecorder recorder;
    public boolean recording;

    public String outputPath;
    public int durationSeconds;
    public final ScheduledTaskRunner timeoutRunnable;
    public final Context context;
    public final Vibrator vibrator;
    public final TextView timerView;
    public final ViewSwitcher switcher;
    public final SwitchCallable permissionGate;
    public final Function1 onSuccess;
    public final Function0 onCancel;
    public final Handler handler;

    public VoiceRecorder(Context context, Vibrator vibrator, TextView timerView,
                         ViewSwitcher switcher, SwitchCallable permissionGate,
                         Function1 onSuccess, Function0 onCancel) {
        this.context = context;
        this.vibrator = vibrator;
        this.timerView = timerView;
        this.switcher = switcher;
        this.permissionGate = permissionGate;
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutRunnable = new ScheduledTaskRunner(this, 5);
    }

    public final void stopRecording(boolean discard) {
        boolean error = false;
        // MediaRecorder.stop throws a RuntimeException when no valid audio was captured; that
        // counts as an error, so the file is dropped.
        try {
            if (recorder != null) {
                recorder.stop();
            }
        } catch (RuntimeException e) {
            Timber.v((String) null, new Object[0]);
            error = true;
        } finally {
            // release runs in finally, so the recorder is freed whether or not stop succeeded.
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
        }

        // Removes the pending tick so the timer does not keep running after recording ends.
        handler.removeCallbacks(timeoutRunnable);
        recording = false;

        // Example: a 3-second take that is kept and stops cleanly goes to onSuccess; a 0-second
        // take calls onCancel and deletes the file.
        if (durationSeconds >= 1 && !discard && !error) {
            if (outputPath != null) {
                onSuccess.invoke(outputPath);
            }
        } else {
            if (outputPath != null && (durationSeconds < 1 || error)) {
                onCancel.invoke();
            }
            // A discarded take of a second or more vibrates for 100 ms and deletes the file
            // without calling onCancel.
            if (discard) {
                try {
                    vibrator.vibrate(100L);
                } catch (Throwable ignored) {
                }
            }
            if (outputPath != null) {
                File file = new File(outputPath);
                file.delete();
            }
        }

        // showNext runs only when the next view is the text layout.
        if (switcher.getNextView().getId() == R.id.chatLayoutMessageText) {
            switcher.showNext();
        }
        durationSeconds = 0;
        outputPath = null;
    }

    /**
     * Starts recording the microphone to a new file in the cache and shows the timer in place of
     * the text input; the timer counts each second until stopRecording.
     */
    public final void startRecording() {
        // The current time in milliseconds makes the file name differ between takes.
        outputPath = new File(context.getCacheDir(), "chat_audio_" + System.currentTimeMillis() + ".m4a").getPath();
        recorder = new MediaRecorder();
        // MediaRecorder requires this order: source, format, file, encoder, prepare, start.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(outputPath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Timber.e(e);
            recorder.release();
            recorder = null;
            Toast.makeText(context, R.string.toast_error_recording_audio, Toast.LENGTH_LONG).show();
            return;
        }
        recording = true;
        durationSeconds = 0;
        timerView.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
        if (switcher.getNextView().getId() == R.id.chatLayoutAudio) {
            switcher.showNext();
        }
        // The timer text starts at 00:00, and the first tick comes one second after the start.
        handler.postDelayed(timeoutRunnable, 1000L);
    }
}
