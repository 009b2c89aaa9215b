/*
 * Task that plays a range on its owner's animator, but only once the owner has a contentsBuilder.
 */
package unnamed;

// Si el contenido aún no está disponible, la tarea se vuelve a encolar.
public final class RetryRunnable implements Task {

	public final vx2 owner;
	public final int trackIndex;
	public final int frameIndex;

	public RetryRunnable(vx2 owner, int trackIndex, int frameIndex) {
		this.owner = owner;
		this.trackIndex = trackIndex;
		this.frameIndex = frameIndex;
	}

	@Override
	public final void run() {
		vx2 owner = this.owner;
		ContentsBuilder contentsBuilder = owner.contentsBuilder;
		int t = this.trackIndex;
		int t2 = this.frameIndex;
		if (contentsBuilder == null) {
			owner.pendingRunnables.add(new RetryRunnable(owner, t, t2));
		} else {
			// The end value gets 0.99 added, so indexes 3 and 7 become playRange(3, 7.99f).
			owner.animator.playRange(t, t2 + 0.99f);
		}
	}
}
