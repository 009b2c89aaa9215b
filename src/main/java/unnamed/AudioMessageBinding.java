/*
 * Data binding for an audio message row. The constructor maps the inflated layout's views into the
 * base binding, marks the binding dirty and asks for a rebind. executeBindings then reads the
 * alert in mAlert to set visibilities, the message text and the progress label. mDirtyFlags is
 * guarded by the binding's own monitor: hasPendingBindings reads it, and executeBindings swaps it
 * to zero before it applies anything. Only the low two bits (mask 3) decide whether the views are
 * touched.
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

public final class AudioMessageBinding extends BaseAudioMessageBinding {
    /**
     * Tells mapBindings which array slot (7 to 10) receives the view with each of these ids. Slots
     * 0 to 6 are filled from the views' layout binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor replaces it with 2 before the first rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.groupFromUserImage, 7);
        sViewsWithIds.put(R.id.messageBox, 8);
        sViewsWithIds.put(R.id.audio_time, 9);
        sViewsWithIds.put(R.id.contact_image, 10);
    }

    public AudioMessageBinding(View root) {
        // 11 is the number of slots, indices 0 to 10, that mapBindings fills.
        this(root, ViewDataBinding.mapBindings(root, 11, sViewsWithIds));
    }

    private AudioMessageBinding(View root, Object[] bindings) {
        super(root,
                (TextView) bindings[9],
                (AudioWaveformView) bindings[4],
                (ShapeableImageView) bindings[10],
                (ShapeableImageView) bindings[7],
                (TextView) bindings[1],
                (ShapeableImageView) bindings[5],
                (ImageButton) bindings[2],
                (ProgressBar) bindings[3],
                (TextView) bindings[6]);
        // The message box has an id but is not kept by the base binding
        ConstraintLayout messageBox = (ConstraintLayout) bindings[8];
        // mapBindings needed the layout tags only to find these views, so they are cleared once
        // the views are held.
        this.audioWaveformView.setTag(null);
        this.messageText.setTag(null);
        this.audioLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        this.progressBar.setTag(null);
        this.progressText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 falls inside the mask 3 checked by executeBindings, so the first pass applies
            // every view.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared under the lock. A change made during the pass
            // therefore marks the binding dirty again for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        AlertKey alert = this.mAlert;
        long changedFlags = dirtyFlags & 3L;
        Boolean mine = null;
        String text = null;
        int audioViewVisible = 0;
        long progress;
        int mineVisible;
        int progressBarVisible;
        if (changedFlags != 0L) {
            String senderName;
            if (alert != null) {
                progress = alert.progress;
                text = alert.text;
                mine = alert.mine;
                senderName = alert.senderName;
            } else {
                progress = 0L;
                senderName = null;
                text = null;
            }
            // A null Boolean counts as false.
            boolean z = mine == null ? false : mine;
            boolean senderNull = senderName == null;
            boolean hasSender = senderName != null;
            if (changedFlags != 0L) {
                dirtyFlags |= z ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= senderNull ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasSender ? 32L : 16L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. The audio layout shows only when mine is true.
            // The progress bar shows only when senderName is null. The waveform and button show
            // only when senderName is non-null. Example: a sender name with mine false shows the
            // waveform and button and hides the layout and progress bar.
            mineVisible = z ? 0 : 8;
            progressBarVisible = senderNull ? 0 : 8;
            if (!hasSender) {
                audioViewVisible = 8;
            }
        } else {
            progress = 0L;
            progressBarVisible = 0;
            mineVisible = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.audioWaveformView.setVisibility(audioViewVisible);
            this.messageText.setText(text);
            this.audioLayout.setVisibility(mineVisible);
            this.button.setVisibility(audioViewVisible);
            this.progressBar.setVisibility(progressBarVisible);
            // The progress value is formatted by BindingAdapters.setProgress rather than set
            // directly, and it is 0 when no alert is present.
            BindingAdapters.setProgress(this.progressText, progress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // No observable fields are bound, so a field change never requests a rebind.
        return false;
    }
}
