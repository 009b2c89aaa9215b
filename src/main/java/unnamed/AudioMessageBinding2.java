/*
 * Binds a chat entity to an audio message row by showing or hiding the play button, time label,
 * waveform and progress bar, and by formatting the duration. The constructor maps nine views, tags
 * the root with this binding and schedules a first pass. executeBindings then reads the entity
 * using a lock-protected dirty mask. Views are updated only when bit 1 or bit 2 of that mask is
 * set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.view.AudioWaveformView;

public final class AudioMessageBinding2 extends AudioMessageBindingBase {
    /**
     * Pending-change bits, read and written under synchronized(this); any nonzero value means a
     * binding pass is still owed.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewsWithIds;

    public AudioMessageBinding2(View view) {
        // mapBindings fills nine slots, and the ids listed in viewsWithIds land in slots 6 to 8.
        this(view, ViewDataBinding.mapBindings(view, 9, viewsWithIds));
    }

    private AudioMessageBinding2(View view, Object[] bindings) {
        super(view, (TextView) bindings[7], (AudioWaveformView) bindings[3], (ShapeableImageView) bindings[8], (ShapeableImageView) bindings[4], (ImageButton) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        this.audioTime.setTag(null);
        this.waveform.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.playButton.setTag(null);
        this.progressBar.setTag(null);
        this.durationText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting 2 before requestRebind makes the first pass pass the (dirty & 3) test, even
            // though no entity has been set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int imageVisibility;
        int progressVisibility;
        int audioVisibility;
        // The flags are copied and cleared in one locked step, so a change that arrives mid-pass
        // sets fresh bits and gets a later pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlertKey chatEntity = this.chat;
        long changed = dirty & 3;
        if (changed != 0) {
            long duration = 0;
            Boolean bool = null;
            String audioUrl = null;
            if (chatEntity != null) {
                duration = chatEntity.duration;
                bool = chatEntity.showImage;
                audioUrl = chatEntity.audioUrl;
            }
            // A null entity or a null showImage counts as false.
            boolean safeUnbox = bool == null ? false : bool;
            boolean noAudio = audioUrl == null;
            boolean hasAudio = audioUrl != null;
            if (changed != 0) {
                // Bits 4 to 128 only record which branch each condition took; this method never
                // reads them back.
                dirty |= safeUnbox ? 8L : 4L;
            }
            if ((dirty & 3) != 0) {
                dirty |= noAudio ? 32L : 16L;
            }
            if ((dirty & 3) != 0) {
                dirty |= hasAudio ? 128L : 64L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. With no audio URL, the progress bar shows
            // while the play button and time label are gone.
            imageVisibility = safeUnbox ? 0 : 8;
            progressVisibility = noAudio ? 0 : 8;
            audioVisibility = hasAudio ? 0 : 8;
            if ((dirty & 3) != 0) {
                this.audioTime.setVisibility(audioVisibility);
                this.waveform.setVisibility(imageVisibility);
                this.playButton.setVisibility(audioVisibility);
                this.progressBar.setVisibility(progressVisibility);
                // With no entity the duration passed is 0.
                BindingAdapters.setDuration(this.durationText, duration);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Returning false here means no observed-field change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.messageBox, 6);
        sparseIntArray.put(R.id.audio_time, 7);
        sparseIntArray.put(R.id.contact_image, 8);
    }
}
