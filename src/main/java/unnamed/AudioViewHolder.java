/*
 * Holds the views of one audio message row in a RecyclerView and switches them between display
 * states. Subclasses pass in the concrete views through the constructor, and the holder keeps them
 * in final fields. The avatar is either set to a default drawable or loaded from a URL through
 * Glide with an ImageTransform applied. The waveform is filled from a bracketed, comma-separated
 * list of integers, and an empty waveform is used when that text is missing or cannot be parsed.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.view.AudioWaveformView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import timber.log.Timber;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Abstract, so each row layout supplies its own six views; none of them is looked up here.
 */
public abstract class AudioViewHolder extends RecyclerView.ViewHolder {

    public final ImageButton playPauseButton;
    public final ProgressBar progressBar;
    public final TextView timeText;
    public final AudioWaveformView waveformView;
    public final ImageView avatarView;
    public final ImageView statusIcon;

    public AudioViewHolder(
            View itemView,
            ImageButton playPauseButton,
            ProgressBar progressBar,
            TextView timeText,
            AudioWaveformView waveformView,
            ImageView avatarView,
            ImageView statusIcon) {
        super(itemView);
        this.playPauseButton = playPauseButton;
        this.progressBar = progressBar;
        this.timeText = timeText;
        this.waveformView = waveformView;
        this.avatarView = avatarView;
        this.statusIcon = statusIcon;
    }

    public final void resetAvatar() {
        Timber.w((String) null, new Object[0]);
        avatarView.setImageResource(R.drawable.ic_default_avatar);
    }

    public final void loadContactImage(String imageUrl) {
        "AudioViewHolder: Setting contact image from url: ".concat(imageUrl);
        Timber.w((String) null, new Object[0]);
        // Exceptions thrown while building or starting the Glide request are caught and logged
        // with the URL. A load that fails later inside Glide does not throw here.
        try {
            Glide.with(itemView.getContext())
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(new ImageTransform()))
                    .into(avatarView);
            Timber.w((String) null);
        } catch (Exception e) {
            "AudioViewHolder: Error loading contact image from url: ".concat(imageUrl);
            Timber.v((String) null, new Object[0]);
            Timber.e(e, "AudioViewHolder: Error loading contact image from url: " + imageUrl);
        }
    }

    /**
     * showPlaying and showPaused differ only in the button icon: stop while playing, play while
     * paused. Both hide the progress bar with INVISIBLE, so it keeps its layout space.
     */
    public final void showPlaying() {
        Timber.w((String) null, new Object[0]);
        playPauseButton.setImageResource(R.drawable.ic_chat_audio_stop);
        playPauseButton.setVisibility(View.VISIBLE);
        waveformView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    public final void showPaused() {
        Timber.w((String) null, new Object[0]);
        playPauseButton.setImageResource(R.drawable.ic_chat_audio_play);
        playPauseButton.setVisibility(View.VISIBLE);
        waveformView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Example: " [3, 10,7] " is trimmed, loses its outer brackets and splits into "3", " 10" and
     * "7". Each piece is trimmed and parsed, which gives {3, 10, 7}. A piece that is not an
     * integer throws NumberFormatException, and the whole array is then discarded. Such a piece
     * can be the empty string left by "[]" or the empty piece in "1,,2".
     */
    public final void parseWaveform(String waveformJson) {
        int[] amplitudes = null;
        if (waveformJson != null && !StringsKt.isBlank(waveformJson)) {
            try {
                String cleaned = StringsKt.removeSurrounding(StringsKt.trim(waveformJson).toString(), "[", "]");
                Iterable split = StringsKt.split(
                        cleaned,
                        new String[]{","},
                        false,
                        0
                );

                // The capacity comes from the size of the split result, so the list does not need
                // to grow while it is filled.
                Collection intList = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
                Iterator iterator = split.iterator();
                while (iterator.hasNext()) {
                    String s = (String) iterator.next();
                    int intValue = Integer.parseInt(StringsKt.trim(s).toString());
                    intList.add(Integer.valueOf(intValue));
                }
                amplitudes = CollectionsKt.toIntArray((Collection) intList);
            } catch (Exception unused) {
                "AudioWaveformExtractor: Failed to deserialize waveform: ".concat(waveformJson);
                Timber.v((String) null, new Object[0]);
            }
        }
        // Null input, blank input and parse failures all leave amplitudes null, so the view gets
        // an empty array instead of keeping earlier data.
        if (amplitudes != null) {
            waveformView.setAmplitudes(amplitudes);
        } else {
            waveformView.setAmplitudes(new int[0]);
        }
        // Progress is reset to zero on every call, whatever the input was.
        waveformView.setProgress(0.0f);
    }
}
