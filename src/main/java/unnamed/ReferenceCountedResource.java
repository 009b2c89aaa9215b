/*
 * Wraps another buffer source, forwarding type, value and size to it, and holds back recycling
 * while locked. reset marks the wrapper recycled and, if it is unlocked, resets the wrapped source
 * and returns this wrapper to a shared pool. unlock carries out that reset later if it was
 * requested while locked.
 */
package unnamed;

public final class ReferenceCountedResource implements BufferSource, Verifiable {
    public static final BulletRowBinding POOL = PoolFactory.create(20, new PoolItemFactory(9));
    public boolean isLocked;
    public boolean isRecycled;
    public BufferSource wrapped;
    public final StateChecker stateVerifier = new StateChecker();

    @Override // unnamed.Verifiable
    public final StateChecker getVerifier() {
        return this.stateVerifier;
    }

    @Override // unnamed.BufferSource
    public final synchronized void reset() {
        // Every state change starts by calling the verifier.
        this.stateVerifier.verify();
        this.isRecycled = true;
        if (!this.isLocked) {
            this.wrapped.reset();
            // The reference is dropped before pooling, so get, getType and getSize throw
            // NullPointerException until a new source is assigned.
            this.wrapped = null;
            POOL.release(this);
        }
    }

    @Override // unnamed.BufferSource
    public final Class getType() {
        return this.wrapped.getType();
    }

    @Override // unnamed.BufferSource
    public final Object get() {
        return this.wrapped.get();
    }

    @Override // unnamed.BufferSource
    public final int getSize() {
        return this.wrapped.getSize();
    }

    public final synchronized void unlock() {
        this.stateVerifier.verify();
        if (!this.isLocked) {
            // Unlocking a wrapper that is not locked throws.
            throw new IllegalStateException("Already unlocked");
        }
        this.isLocked = false;
        if (this.isRecycled) {
            reset();
        }
    }
}
