package unnamed;

import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Date;
import java.util.Locale;

/** The binding adapters of the chat message layouts. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** The played part of an audio message, as m:ss. */
    public static void setProgress(TextView view, long progressMs) {
        view.setText(minutesSeconds(progressMs));
    }

    /** The length of an audio message, as m:ss. */
    public static void setDuration(TextView view, long durationMs) {
        view.setText(minutesSeconds(durationMs));
    }

    /** The time of day a message was sent. */
    public static void setTimestamp(TextView view, long timestamp) {
        view.setText(DateFormat.getTimeFormat(view.getContext()).format(new Date(timestamp)));
    }

    public static void setImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    private static String minutesSeconds(long ms) {
        long seconds = Math.max(0L, ms) / 1000L;
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60L, seconds % 60L);
    }
}
