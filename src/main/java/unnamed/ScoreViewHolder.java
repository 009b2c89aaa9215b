package unnamed;

import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

/**
 * One cell of the NPS score grid (gridcell_score), kept as the cell view's tag.
 */
public final class ScoreViewHolder {
    public final FrameLayout root;

    public final MaterialButton button;

    public ScoreViewHolder(FrameLayout root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }
}
