/*
 * A content frame that routes its key events and outside touches to a host. The host sees each key
 * event before normal dispatch. A touch-down more than five pixels outside the frame closes the
 * host's panel in slot 0 and is consumed, so it never reaches the children.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DismissibleFrameLayout extends ContentFrameLayout {
	public final BackCallbackTarget host;

	public DismissibleFrameLayout(BackCallbackTarget host, ThemedContext context) {
		super(context);
		this.host = host;
	}

	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) {
		return this.host.onKeyEvent(event) || super.dispatchKeyEvent(event);
	}

	@Override
	@SuppressWarnings("SuspiciousNameCombination")
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		// Action 0 is MotionEvent.ACTION_DOWN, so only the start of a gesture is tested and later
		// moves fall through to normal interception.
		if (event.getAction() == 0) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			// A touch outside the bounds closes the panel.
			if (x < -5 || y < -5 || x > (this.getWidth() + 5) || y > (this.getHeight() + 5)) {
				BackCallbackTarget callback = this.host;
				callback.closePanel(callback.getPanelState(0), true);
				return true;
			}
		}

		return super.onInterceptTouchEvent(event);
	}

	@Override
	public final void setBackgroundResource(int resId) {
		this.setBackgroundDrawable(ResourceLoader.getDrawable(this.getContext(), resId));
	}
}
