/*
 * Runnable posted for later touch work on a TouchTarget, with kind choosing the branch: kind 0
 * only stops the parent from intercepting touches, while any other value turns a held touch into a
 * long press by cancelling the view's own handling and flagging the owner.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class DeferredTouchTask implements Runnable {

    public final int kind;
    public final TouchTarget owner;

    public DeferredTouchTask(TouchTarget owner, int flag) {
        this.kind = flag;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                owner.reset();
                View view = owner.view;
                // A long-clickable view handles its own long press, so the takeover runs only for
                // views that are not.
                if (view.isEnabled() && !view.isLongClickable() && owner.canStartLongPress()) {
                    // cancel the view's own touch handling
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long now = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    view.onTouchEvent(event);
                    event.recycle();
                    owner.longPressTriggered = true;
                }
                break;
            }
            case 0: {
                ViewParent parent = owner.view.getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                break;
            }
        }
    }

}
