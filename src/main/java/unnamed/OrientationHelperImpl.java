/*
 * Forwards orientation queries to the layout manager it wraps. Orientation 0 reads C, A and the
 * left and right paddings and margins; any other value reads D, B and the top and bottom ones. The
 * decorated start and end lookups share the inherited tempRect, which each call overwrites before
 * reading.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.f;

public final class OrientationHelperImpl extends OrientationHelper {
    public final int orientation;

    public OrientationHelperImpl(f layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    @Override
    public int getEndAfterPadding() {
        switch (orientation) {
            case 0:
                // For example, C of 1080 with a right padding of 24 gives 1056.
                return ((f) layoutManager).C - ((f) layoutManager).getPaddingRight();
            default:
                return ((f) layoutManager).D - ((f) layoutManager).getPaddingBottom();
        }
    }

    @Override
    public int getEnd() {
        switch (orientation) {
            case 0:
                return ((f) layoutManager).C;
            default:
                return ((f) layoutManager).D;
        }
    }

    @Override
    public void offsetChildren(int amount) {
        switch (orientation) {
            case 0:
                ((f) layoutManager).Z(amount);
                break;
            default:
                ((f) layoutManager).a0(amount);
                break;
        }
    }

    @Override
    public int getStartAfterPadding() {
        switch (orientation) {
            case 0:
                return ((f) layoutManager).getPaddingLeft();
            default:
                return ((f) layoutManager).getPaddingTop();
        }
    }

    @Override
    public int getDecoratedMeasurementWithMargins(View view) {
        switch (orientation) {
            case 0:
                final LayoutParams lp0 = (LayoutParams) view
                        .getLayoutParams();
                // Adds only the trailing margin: the right margin here and the bottom margin in
                // the other branch.
                return ((f) layoutManager).O(view)
                        + lp0.rightMargin;
            default:
                final LayoutParams lp1 = (LayoutParams) view
                        .getLayoutParams();
                return ((f) layoutManager).J(view)
                        + lp1.bottomMargin;
        }
    }

    @Override
    public int getDecoratedStart(View view) {
        switch (orientation) {
            case 0:
                ((f) layoutManager).U((Rect) tempRect, view);
                return ((Rect) tempRect).left;
            default:
                ((f) layoutManager).U((Rect) tempRect, view);
                return ((Rect) tempRect).top;
        }
    }

    @Override
    public int getDecoratedEnd(View view) {
        switch (orientation) {
            case 0:
                ((f) layoutManager).U((Rect) tempRect, view);
                return ((Rect) tempRect).right;
            default:
                ((f) layoutManager).U((Rect) tempRect, view);
                return ((Rect) tempRect).bottom;
        }
    }

    @Override
    public int getTotalSpace() {
        switch (orientation) {
            case 0:
                // getTotalSpaceInOther returns the other of A and B, so the two methods always
                // return A and B between them.
                return ((f) layoutManager).A;
            default:
                return ((f) layoutManager).B;
        }
    }

    @Override
    public int getTotalSpaceInOther() {
        switch (orientation) {
            case 0:
                return ((f) layoutManager).B;
            default:
                return ((f) layoutManager).A;
        }
    }

    @Override
    public int getEndPadding() {
        switch (orientation) {
            case 0:
                return ((f) layoutManager).getPaddingRight();
            default:
                return ((f) layoutManager).getPaddingBottom();
        }
    }

    @Override
    public int getStartAfterMargins(View view) {
        switch (orientation) {
            case 0:
                final LayoutParams lp0 = (LayoutParams) view
                        .getLayoutParams();
                // For example, an L of 100 with a left margin of 8 gives 92.
                return ((f) layoutManager).L(view)
                        - lp0.leftMargin;
            default:
                final LayoutParams lp1 = (LayoutParams) view
                        .getLayoutParams();
                return ((f) layoutManager).P(view)
                        - lp1.topMargin;
        }
    }

    @Override
    public int getDecoratedStartWithMargins(View view) {
        switch (orientation) {
            case 0:
                final LayoutParams lp0 = (LayoutParams) view
                        .getLayoutParams();
                // Adds the top and bottom margins to M, while getDecoratedEndWithMargins adds the
                // left and right margins to N for this same orientation.
                return ((f) layoutManager).M(view)
                        + lp0.topMargin + lp0.bottomMargin;
            default:
                final LayoutParams lp1 = (LayoutParams) view
                        .getLayoutParams();
                return ((f) layoutManager).N(view)
                        + lp1.leftMargin + lp1.rightMargin;
        }
    }

    @Override
    public int getDecoratedEndWithMargins(View view) {
        switch (orientation) {
            case 0:
                final LayoutParams lp0 = (LayoutParams) view
                        .getLayoutParams();
                return ((f) layoutManager).N(view)
                        + lp0.leftMargin + lp0.rightMargin;
            default:
                final LayoutParams lp1 = (LayoutParams) view
                        .getLayoutParams();
                return ((f) layoutManager).M(view)
                        + lp1.topMargin + lp1.bottomMargin;
        }
    }

    @Override
    public int getSpaceWithoutPadding() {
        switch (orientation) {
            case 0:
                // For example, C of 1080 with 24 padding on each side gives 1032.
                return ((f) layoutManager).C
                        - ((f) layoutManager).getPaddingLeft()
                        - ((f) layoutManager).getPaddingRight();
            default:
                return ((f) layoutManager).D
                        - ((f) layoutManager).getPaddingTop()
                        - ((f) layoutManager).getPaddingBottom();
        }
    }
}
