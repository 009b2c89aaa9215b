/*
 * Abstract data binding that keeps the views of an audio message row as fixed fields, plus one
 * mutable AlertKey value for the row's data; it does no binding work itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.chat.presentation.view.AudioWaveformView;

/**
 * Data binding of chat_item_message_from_audio (an audio message from the watch); the class that
 * binds it is AudioMessageBinding2.
 */
public abstract class AudioMessageBindingBase extends ViewDataBinding {
    public final TextView audioTime;
    public final AudioWaveformView waveform;
    public final ShapeableImageView contactImage;
    public final ShapeableImageView image;
    public final ImageButton playButton;
    public final ProgressBar progressBar;
    public final TextView durationText;
    /**
     * Not final and not set by the constructor, so it stays null until it is assigned after the
     * binding is built.
     */
    public AlertKey chat;

    public AudioMessageBindingBase(View root, TextView audioTime, AudioWaveformView waveform,
            ShapeableImageView contactImage, ShapeableImageView image, ImageButton playButton, ProgressBar progressBar,
            TextView durationText) {
        // Passes no DataBindingComponent and zero local observable fields, so the base class has
        // no observable fields to track for this binding.
        super(null, root, 0);
        this.audioTime = audioTime;
        this.waveform = waveform;
        this.contactImage = contactImage;
        this.image = image;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.durationText = durationText;
    }
}
