/*
 * Supplies a chip's view outline from its shape drawable, or an outline with zero alpha when the
 * chip has none.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    public final void getOutline(View view, Outline outline) {
        ChipShapeDrawable chipDrawable = this.chip.e;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // Zero alpha makes the outline cast no visible shadow.
            outline.setAlpha(0.0f);
        }
    }
}
