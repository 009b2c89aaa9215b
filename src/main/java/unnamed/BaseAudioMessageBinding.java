/*
 * Abstract data binding that holds the views of a group member's audio message row, which, unlike
 * the watch's row, include a sender image and a message text, plus one mutable AlertKey value.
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
 * Data binding of chat_item_group_message_from_audio (an audio message from a group member); the
 * class that binds it is AudioMessageBinding.
 */
public abstract class BaseAudioMessageBinding extends ViewDataBinding {
    public final TextView audioTime;
    public final AudioWaveformView audioWaveformView;
    public final ShapeableImageView contactImage;
    public final ShapeableImageView groupFromUserImage;
    public final TextView messageText;
    public final ShapeableImageView audioLayout;
    public final ImageButton button;
    public final ProgressBar progressBar;
    public final TextView progressText;
    /**
     * Not final and never set by the constructor, so it is null until assigned after construction.
     */
    public AlertKey mAlert;

    public BaseAudioMessageBinding(View root, TextView audioTime, AudioWaveformView audioWaveformView,
            ShapeableImageView contactImage, ShapeableImageView groupFromUserImage, TextView messageText,
            ShapeableImageView audioLayout, ImageButton button, ProgressBar progressBar, TextView progressText) {
        // No DataBindingComponent and zero local observable fields are given, so the base class
        // tracks no observable fields for this binding.
        super(null, root, 0);
        this.audioTime = audioTime;
        this.audioWaveformView = audioWaveformView;
        this.contactImage = contactImage;
        this.groupFromUserImage = groupFromUserImage;
        this.messageText = messageText;
        this.audioLayout = audioLayout;
        this.button = button;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }
}
