/*
 * Smooth scroller with two fixed behaviours chosen by the constructor. Mode 0, from the carousel
 * constructor, reports zero distance and no scroll vector. Mode 1 keeps the base distance and
 * vector results but supplies its own speed per pixel.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class SnapScroller extends SmoothScrollerBase {
    public final int mode;
    /**
     * The carousel layout manager argument is not stored; only the mode differs from the other
     * constructor.
     */
    public SnapScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.mode = 0;
    }
    @Override
    public final int calculateDxToMakeVisible(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // Returns 100 divided by screen density, for example 0.25 at 400 dpi, so denser
                // screens get a smaller value per pixel.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    public SnapScroller(Context context) {
        super(context);
        this.mode = 1;
    }
}
