/*
 * Animation that moves a SwipeRefreshLayout frame by frame, choosing the effect by kind. Kind 0
 * sets animation progress to f and kind 1 to 1 - f. Kind 2 moves the spinner offset while
 * shrinking the ring's scale from 1 to 0. Any other kind passes f to layout.e.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {

	public SwipeRefreshAnimation(SwipeRefreshLayout layout, int kind) {
		this.kind = kind;
		this.layout = layout;
	}

	@Override
	public final void applyTransformation(float f, Transformation t) {
		int kind = this.kind;
		SwipeRefreshLayout layout = this.layout;
		switch (kind) {
			case 0:
				layout.setAnimationProgress(f);
				return;
			case 1:
				layout.setAnimationProgress(1.0f - f);
				return;
			case 2: {
				// The offset moves linearly from J toward L - |K|, and the current top of H is
				// subtracted because setTargetOffsetTopAndBottom takes a delta. For example, with
				// J = 100 and a target of 40, f = 0.5 aims at 70.
				int target = layout.L - Math.abs(layout.K);
				int from = layout.J;
				layout.setTargetOffsetTopAndBottom(from + (int) ((target - from) * f) - layout.H.getTop());
				ProgressSpinnerDrawable spinner = layout.N;
				float f2 = 1.0f - f;
				SpinnerRing ring = spinner.ring;
				// The scale is written only when it changes, but invalidateSelf runs on every
				// frame.
				if (f2 != ring.scale) {
					ring.scale = f2;
				}
				spinner.invalidateSelf();
				return;
			}
			default:
				layout.e(f);
				return;
		}
	}

	public final int kind;

	public final SwipeRefreshLayout layout;

}
