/*
 * Sorts accessibility nodes by their bounds: first by top, then left, then bottom, then right.
 * When rightToLeft is set, the left and right comparisons flip so that nodes further right come
 * first. The two Rect fields are overwritten on every call, so one instance must not serve
 * concurrent sorts.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectOrderComparator implements Comparator {
    public final FocusOrderHost owner;
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();
    public final boolean rightToLeft;

    public RectOrderComparator(boolean rightToLeft, FocusOrderHost owner) {
        this.rightToLeft = rightToLeft;
        this.owner = owner;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // getClass() throws NullPointerException if no owner was given.
        this.owner.getClass();
        AccessibilityNode firstNode = (AccessibilityNode) obj;
        Rect rect = this.firstRect;
        firstNode.getBounds(rect);
        AccessibilityNode secondNode = (AccessibilityNode) obj2;
        Rect rect2 = this.secondRect;
        secondNode.getBounds(rect2);
        int top = rect.top;
        int otherTop = rect2.top;
        if (top < otherTop) {
            return -1;
        }
        if (top > otherTop) {
            return 1;
        }
        int left = rect.left;
        int otherLeft = rect2.left;
        if (left < otherLeft) {
            // For example, with rightToLeft set, left 10 against left 20 returns 1, so the node
            // starting at 20 sorts first.
            return this.rightToLeft ? 1 : -1;
        }
        if (left > otherLeft) {
            return this.rightToLeft ? -1 : 1;
        }
        int bottom = rect.bottom;
        int otherBottom = rect2.bottom;
        if (bottom < otherBottom) {
            return -1;
        }
        if (bottom > otherBottom) {
            return 1;
        }
        int right = rect.right;
        int otherRight = rect2.right;
        if (right < otherRight) {
            return this.rightToLeft ? 1 : -1;
        }
        // Nodes with identical bounds compare as equal.
        if (right == otherRight) {
            return 0;
        }
        return this.rightToLeft ? -1 : 1;
    }
}
