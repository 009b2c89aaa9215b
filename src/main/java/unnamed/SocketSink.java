/*
 * Drains segmented buffers into a socket's output stream, bracketing each blocking write, flush
 * and close with an async timeout so a call that overruns surfaces as the timeout's exception.
 * Closing sets bit 1 of a flag word shared through socketState; the socket is closed outright only
 * when bit 2 is already set, otherwise only its output side is shut. Checked exceptions pass
 * through sneakyThrow, since write, flush and close declare none.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements Sink2 {

    public final DependencyContainer socketState;

    public final OutputStream outputStream;

    public final SocketAsyncTimeout timeout;

    public SocketSink(DependencyContainer socketState) throws IOException {
        this.socketState = socketState;
        Socket socket = (Socket) socketState.socket;
        this.outputStream = socket.getOutputStream();
        this.timeout = new SocketAsyncTimeout(socket);
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        try {
            // byteCount must not exceed the bytes held in source.
            Util.checkOffsetAndCount(source.size, 0L, byteCount);
            long remaining = byteCount;
            while (remaining > 0) {
                SocketAsyncTimeout socketAsyncTimeout = this.timeout;
                // Fails before each chunk once the deadline has passed, so a long write stops
                // between chunks.
                socketAsyncTimeout.throwIfReached();
                Segment segment = source.head;
                // Writes at most the head segment's unread bytes: with 10 remaining and 6 unread
                // in the head, this pass writes 6 and the next writes 4.
                int toWrite = (int) Math.min(remaining, segment.limit - segment.pos);
                socketAsyncTimeout.enter();
                try {
                    try {
                        this.outputStream.write(segment.data, segment.pos, toWrite);
                    } catch (IOException e) {
                        // exit() reports whether the deadline passed during the call; if so the
                        // I/O failure is replaced by the timeout's exception built from it.
                        throw socketAsyncTimeout.exit() ? socketAsyncTimeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable th) {
                    socketAsyncTimeout.exit();
                    throw th;
                }
                // A write that completed after the deadline is still reported as a timeout.
                if (socketAsyncTimeout.exit()) {
                    throw socketAsyncTimeout.newTimeoutException(null);
                }
                int newPos = segment.pos + toWrite;
                segment.pos = newPos;
                long written = toWrite;
                remaining -= written;
                source.size -= written;
                if (newPos == segment.limit) {
                    // A fully drained segment is unlinked from the buffer and returned to the
                    // pool.
                    source.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            SocketAsyncTimeout socketAsyncTimeout = this.timeout;
            socketAsyncTimeout.enter();
            try {
                try {
                    this.outputStream.flush();
                } catch (IOException e) {
                    throw socketAsyncTimeout.exit() ? socketAsyncTimeout.newTimeoutException(e) : e;
                }
            } catch (Throwable th) {
                socketAsyncTimeout.exit();
                throw th;
            }
            if (socketAsyncTimeout.exit()) {
                throw socketAsyncTimeout.newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        try {
            OutputStream outputStream = this.outputStream;
            DependencyContainer socketState = this.socketState;
            SocketAsyncTimeout socketAsyncTimeout = this.timeout;
            socketAsyncTimeout.enter();
            boolean checkTimeout;
            try {
                try {
                    AtomicInteger atomicInteger = (AtomicInteger) socketState.closeState;
                    Socket socket = (Socket) socketState.socket;
                    int state;
                    // Sets the sink-closed bit once; 0 means it was already set
                    while (true) {
                        int current = atomicInteger.get();
                        if ((current & 1) != 0) {
                            state = 0;
                            break;
                        }
                        state = current | 1;
                        // A failed compareAndSet means the flags changed since get, so the loop
                        // rereads and retries.
                        if (atomicInteger.compareAndSet(current, state)) {
                            break;
                        }
                    }
                    if (state == 0) {
                        checkTimeout = false;
                    } else if (state == 3) {
                        socket.close();
                        checkTimeout = true;
                    } else if (!socket.isClosed() && !socket.isOutputShutdown()) {
                        outputStream.flush();
                        try {
                            socket.shutdownOutput();
                        } catch (UnsupportedOperationException unused) {
                            outputStream.close();
                        }
                        checkTimeout = true;
                    } else {
                        checkTimeout = false;
                    }
                } catch (IOException e) {
                    throw socketAsyncTimeout.exit() ? socketAsyncTimeout.newTimeoutException(e) : e;
                }
            } catch (Throwable th) {
                socketAsyncTimeout.exit();
                throw th;
            }
            // Only a close that did I/O reports a timeout; a no-op close still exits the timeout
            // but ignores its result.
            if (checkTimeout) {
                if (socketAsyncTimeout.exit()) {
                    throw socketAsyncTimeout.newTimeoutException(null);
                }
            } else {
                socketAsyncTimeout.exit();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "sink(" + ((Socket) this.socketState.socket) + ")";
    }

    // Rethrows checked exceptions that the interface does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is rethrown as is; the
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
