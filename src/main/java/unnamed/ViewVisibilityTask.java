/*
 * Animation callback that works in one of two modes chosen by its constructor. Kind 0 drives one
 * view: it makes the view visible on start and, unless cancelled, applies the visibility stored in
 * progress on end. Kind 1 merges a ViewAnimatorSet's animators into one listener. It forwards the
 * first start, counts ends, reports the end once every animator has finished, and then resets.
 */
package unnamed;

public final class ViewVisibilityTask extends ViewAnimationListenerAdapter {
    public final int kind;
    public final Object holder;
    public boolean cancelled;
    public int progress;

    public ViewVisibilityTask(VisibilityAnimationTarget holder, int progress) {
        super();
        this.kind = 0;
        this.holder = holder;
        // In this mode progress is the visibility applied when the animation ends.
        this.progress = progress;
        this.cancelled = false;
    }

    public ViewVisibilityTask(ViewAnimatorSet holder) {
        super();
        this.kind = 1;
        this.holder = holder;
        this.cancelled = false;
        this.progress = 0;
    }

    @Override
    public void onAnimationCancel() {
        switch (this.kind) {
            case 0:
                // Only kind 0 records cancellation, so its end callback leaves the view's
                // visibility unchanged.
                this.cancelled = true;
                return;
        }
        // other kinds ignore cancellation
    }

    @Override
    public final void onAnimationStart() {
        switch (this.kind) {
            // Visibility 0 is View.VISIBLE, so the view shows as soon as the animation starts.
            case 0:
                ((VisibilityAnimationTarget) this.holder).view.setVisibility(0);
                return;
            default:
                // In kind 1 the cancelled flag means the start was already reported, so only the
                // first animator's start reaches the listener.
                if (!this.cancelled) {
                    this.cancelled = true;
                    ViewAnimationListener listener = ((ViewAnimatorSet) this.holder).listener;
                    if (listener != null) {
                        listener.onAnimationStart();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.kind) {
            case 0:
                if (!this.cancelled) {
                    ((VisibilityAnimationTarget) this.holder).view.setVisibility(this.progress);
                    return;
                }
                return;
            default:
                // With three animators, the first two ends only raise the count. The third makes
                // it equal the size and fires the set's end.
                int endedCount = this.progress + 1;
                this.progress = endedCount;
                ViewAnimatorSet animatorSet = (ViewAnimatorSet) this.holder;
                if (endedCount == animatorSet.animators.size()) {
                    ViewAnimationListener listener = animatorSet.listener;
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }

                    // Clearing the counter, the flag and started lets the same set run and report
                    // again.
                    this.progress = 0;
                    this.cancelled = false;
                    animatorSet.started = false;
                }
        }
    }
}
