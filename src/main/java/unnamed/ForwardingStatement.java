/*
 * Wraps another statement and passes each bind, step, column read, reset and release straight to
 * it. Only two calls add behaviour: close resets the wrapped statement and then releases it, and
 * bindString rejects a null value before forwarding.
 */
package unnamed;

public final class ForwardingStatement implements jb4 {
    public final jb4 delegate;

    @Override
    public final void bindBlob(int i, byte[] bArr) {
        this.delegate.bindBlob(i, bArr);
    }

    @Override
    public final void bindLong(int i, long j) {
        this.delegate.bindLong(i, j);
    }

    @Override
    public final void bindNull(int i) {
        this.delegate.bindNull(i);
    }

    @Override
    public final void close() {
        // Reset runs before release, so close does both in that order, while release on this
        // wrapper forwards only the release.
        jb4 delegate = this.delegate;
        delegate.reset();
        delegate.release();
    }

    @Override
    public final byte[] getBlob(int i) {
        return this.delegate.getBlob(i);
    }

    @Override
    public final int getColumnCount() {
        return this.delegate.getColumnCount();
    }

    @Override
    public final String getColumnName(int i) {
        return this.delegate.getColumnName(i);
    }

    @Override
    public final long getLong(int i) {
        return this.delegate.getLong(i);
    }

    @Override
    public final boolean isNull(int i) {
        return this.delegate.isNull(i);
    }

    @Override
    public final boolean step() {
        return this.delegate.step();
    }

    public ForwardingStatement(jb4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void bindString(int i, String value) {
        // Throws NullPointerException for a null value before the delegate is reached; null
        // columns go through bindNull instead.
        value.getClass();
        this.delegate.bindString(i, value);
    }

    @Override
    public final String getString(int i) {
        return this.delegate.getString(i);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final boolean hasRow() {
        return this.delegate.hasRow();
    }
}
