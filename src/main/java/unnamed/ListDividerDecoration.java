/*
 * Implements a RecyclerView item decoration that draws the theme's list divider between items of a
 * list laid out by a LinearLayoutManager. The constructor loads the divider from
 * android.R.attr.listDivider. getItemOffsets reserves one divider's height (vertical) or width
 * (horizontal) before every item except the first. onDraw then paints the divider into that space
 * for each attached child after the first. Orientation is read from the layout manager on first
 * use and cached, with -1 meaning not yet known.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration extends ItemDecorationBase {
    public final Drawable divider;
    /**
     * Holds -1 until getOrientation caches the layout manager's value; 1 is drawn as vertical, and
     * any other value as horizontal.
     */
    public int orientation;

    public ListDividerDecoration(ActivityHost activityHost) {
        int[] attrs = {android.R.attr.listDivider};
        this.orientation = -1;
        // The TypedArray is recycled right after reading the single attribute, as the platform
        // requires for obtained attributes.
        TypedArray attributes = activityHost.obtainStyledAttributes(null, attrs);
        // This is null when the theme defines no list divider, and then both offsets and drawing
        // are skipped.
        this.divider = attributes.getDrawable(0);
        attributes.recycle();
    }

    @Override // unnamed.ItemDecorationBase
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        if (this.divider != null) {
            int position = RecyclerView.N(view);
            // Positions -1 and 0 get no extra offset, so dividers only fall between items and
            // never before the first one.
            if (position != -1 && position != 0) {
                if (this.orientation == -1) {
                    // The return value is ignored here; the call only fills the cached field that
                    // the next line reads.
                    getOrientation(recyclerView);
                }
                if (this.orientation == 1) {
                    // Only one side is set, and the others keep what super produced; for example,
                    // a divider 2 px tall gives rect.top = 2.
                    rect.top = this.divider.getIntrinsicHeight();
                } else {
                    rect.left = this.divider.getIntrinsicWidth();
                }
            }
        }
    }

    @Override // unnamed.ItemDecorationBase
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        Drawable divider = this.divider;
        if (divider != null) {
            int orientation = this.orientation;
            if (orientation == -1) {
                orientation = getOrientation(recyclerView);
            }
            int childCount = recyclerView.getChildCount();
            // Bounds across the list come from its padding and stay fixed, while bounds along the
            // list are recomputed for each child in the loop.
            int left = 0;
            int right;
            int dividerSize;
            int bottom;
            int top;
            if (orientation == 1) {
                dividerSize = divider.getIntrinsicHeight();
                left = recyclerView.getPaddingLeft();
                right = recyclerView.getWidth() - recyclerView.getPaddingRight();
                bottom = 0;
                top = 0;
            } else {
                dividerSize = divider.getIntrinsicWidth();
                top = recyclerView.getPaddingTop();
                bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                right = 0;
            }
            // Each divider sits in the offset before the child, starting from the second one.
            for (int i = 1; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) child.getLayoutParams();
                if (orientation == 1) {
                    // For example, a child top of 100, a top margin of 8 and a 2 px divider give
                    // bounds from 90 to 92, directly above the margin.
                    top = child.getTop() - params.topMargin - dividerSize;
                    bottom = top + dividerSize;
                } else {
                    left = child.getLeft() - params.leftMargin - dividerSize;
                    right = left + dividerSize;
                }
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }

    public final int getOrientation(RecyclerView recyclerView) {
        if (this.orientation == -1) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                this.orientation = ((LinearLayoutManager) recyclerView.getLayoutManager()).E;
            } else {
                // Any other layout manager leads to illegalState. If control returns, 0 is given
                // back without being cached, so the check runs again on the next call.
                CoroutineStateError.illegalState("DividerItemDecoration can only be used with a LinearLayoutManager.");
                return 0;
            }
        }
        return this.orientation;
    }
}
