/*
 * A RecyclerView tied to a ViewPager2 that follows its pager. Touch handling runs only while
 * viewPager.G is true. Accessibility events are rewritten to report viewPager.d as both the from
 * and the to index, with the source taken from the pager and the class name set to
 * androidx.viewpager.widget.ViewPager.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerRecyclerView extends RecyclerView {
    public final ViewPager2 viewPager;

    public ViewPagerRecyclerView(ViewPager2 pager, Context context) {
        super(context);
        viewPager = pager;
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        return super.getAccessibilityClassName();
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        int i = viewPager.d;
        accessibilityEvent.setFromIndex(i);
        accessibilityEvent.setToIndex(i);
        // The cast needs viewPager.I.e to hold a ViewPager2, otherwise it throws.
        ViewPager2 viewPager2 = (ViewPager2) viewPager.I.e;
        accessibilityEvent.setSource(viewPager2);
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The && short-circuits, so when G is false the superclass never sees the event and false
        // is returned.
        return viewPager.G && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The same gate as interception: with G false, touches are neither handled nor consumed.
        return viewPager.G && super.onTouchEvent(motionEvent);
    }
}
