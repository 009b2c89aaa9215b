/*
 * Base for sinks that wrap another sink and pass close, flush, timeout and write straight through
 * to it. Subclasses override a method to intercept data or calls before they reach the delegate.
 */
package unnamed;

public abstract class ForwardingSink implements Sink2 {

    private final Sink2 delegate;

    public ForwardingSink(Sink2 delegate) {
        // Calling getClass makes a null delegate fail at construction rather than on first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    public final Sink2 _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public SinkTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public void write(SinkBuffer buffer, long byteCount) {
        // Same null check for the buffer before the write is forwarded.
        buffer.getClass();
        this.delegate.write(buffer, byteCount);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }

    public final Sink2 delegate() {
        return this.delegate;
    }
}
