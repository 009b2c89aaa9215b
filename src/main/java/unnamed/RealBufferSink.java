/*
 * Buffered sink that collects every write in its own Buffer and passes bytes on to a wrapped
 * Sink2. Each write method appends to the buffer, then calls emit, which forwards everything
 * except a partly filled tail segment that the buffer owns, so small writes gather into full
 * segments. flush forwards all pending bytes and flushes the wrapped sink. close forwards what
 * remains, closes the wrapped sink, and rethrows the first failure. Once closed, emit, flush and
 * every write method except writeAll call Logger3.fail with "closed".
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class RealBufferSink implements BufferedSink {
    /**
     * Set by close; emit, flush and each write method other than writeAll check it before doing
     * anything.
     */
    public boolean closed;
    public final Sink2 sink;
    public final Buffer buffer = new Buffer();

    public RealBufferSink(Sink2 sink2) {
        this.sink = sink2;
    }

    @Override
    public final Buffer buffer2() {
        return this.buffer;
    }

    @Override
    public final void close() {
        // A second close does nothing.
        if (!this.closed) {
            Throwable th;
            try {
                Buffer buffer2 = this.buffer;
                long j = buffer2.size;
                if (j > 0) {
                    // Pending bytes go out before the wrapped sink is closed, so buffered data is
                    // not dropped.
                    this.sink.write(buffer2, j);
                }
                th = null;
            } catch (Throwable e) {
                th = e;
            }
            try {
                // The wrapped sink is closed even when the final write threw, so it is released in
                // both cases.
                this.sink.close();
            } catch (Throwable e) {
                // The first failure wins: an error from close is kept only when the final write
                // succeeded.
                if (th == null) {
                    th = e;
                }
            }
            // Marked closed before any rethrow, so a close that failed still counts as closed.
            this.closed = true;
            if (th != null) {
                throw sneakyThrow(th);
            }
        }
    }

    @Override
    public final BufferedSink emit() {
        if (!this.closed) {
            Buffer buffer2 = this.buffer;
            long j = buffer2.size;
            if (j == 0) {
                j = 0;
            } else {
                // Keep a partly filled, writable tail segment in the buffer
                Segment segment = buffer2.head;
                Segment segment2 = segment.prev;
                int i = segment2.limit;
                // Example: size 10000 with an owned tail segment where pos is 0 and limit is 1808
                // emits 8192 bytes and keeps 1808 to be filled further.
                if (i < 8192 && segment2.owner) {
                    j -= (long) (i - segment2.pos);
                }
            }
            if (j > 0) {
                this.sink.write(buffer2, j);
            }
            return this;
        }
        // The null return is reached only if Logger3.fail returns instead of throwing.
        Logger3.fail("closed");
        return null;
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            Buffer buffer2 = this.buffer;
            long j = buffer2.size;
            if (j > 0) {
                // Unlike emit, this also sends a partly filled tail segment, then flushes the
                // wrapped sink.
                this.sink.write(buffer2, j);
            }
            this.sink.flush();
            return;
        }
        Logger3.fail("closed");
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final OutputStream outputStream() {
        return new WrappedOutputStream(this, 1);
    }

    @Override
    public final Timeout timeout() {
        // Timeouts come from the wrapped sink; this layer adds none of its own.
        return this.sink.timeout();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public final BufferedSink write(byte[] bArr) {
        if (!this.closed) {
            this.buffer.write(bArr, 0, bArr.length);
            // Each write appends first and then emits, so full segments reach the sink early while
            // small writes keep gathering.
            emit();
            return this;
        }
        Logger3.fail("closed");
        return null;
    }

    @Override
    public final long writeAll(Source source) {
        long j = 0;
        while (true) {
            // Reads up to 8192 bytes per pass and emits after each read until the source returns
            // -1, then returns the total read.
            long read = source.read(this.buffer, 8192L);
            if (read != -1) {
                j += read;
                emit();
            } else {
                return j;
            }
        }
    }

    @Override
    public final BufferedSink writeByte(int i) {
        if (!this.closed) {
            this.buffer.writeByte(i);
            emit();
            return this;
        }
        Logger3.fail("closed");
        return null;
    }

    @Override
    public final BufferedSink writeDecimalLong(long j) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(j);
            emit();
            return this;
        }
        Logger3.fail("closed");
        return null;
    }

    @Override
    public final BufferedSink writeHexadecimalLong(long j) {
        if (!this.closed) {
            this.buffer.writeHexadecimalLong(j);
            emit();
            return this;
        }
        Logger3.fail("closed");
        return null;
    }

    @Override
    public final BufferedSink writeInt(int i) {
        if (!this.closed) {
            this.buffer.writeInt(i);
            emit();
            return this;
        }
        Logger3.fail("closed");
        return null;
    }

    @Override
    public final BufferedSink writeShort(int i) {
        if (!this.closed) {
            this.buffer.writeShort(i);
            emit();
            return this;
        }
        Logger3.fail("closed");
        return null;
    }

    @Override
    public final BufferedSink writeUtf8Range(int i, int i2, String str) {
        if (!this.closed) {
            this.buffer.writeUtf8Range(i, i2, str);
            emit();
            return this;
        }
        Logger3.fail("closed");
        return null;
    }

    @Override
    public final void write(Buffer buffer2, long j) {
        if (!this.closed) {
            this.buffer.write(buffer2, j);
            emit();
            return;
        }
        Logger3.fail("closed");
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        if (!this.closed) {
            // The returned count is whatever Buffer.write reports for the ByteBuffer.
            int write = this.buffer.write(byteBuffer);
            emit();
            return write;
        }
        Logger3.fail("closed");
        return 0;
    }

    @Override
    public final BufferedSink write(int i, int i2, byte[] bArr) {
        if (!this.closed) {
            // The arguments are reordered for Buffer.write: i is the offset and i2 the count, as
            // in write(byte[]), which passes 0 and the array length.
            this.buffer.write(bArr, i, i2);
            emit();
            return this;
        }
        Logger3.fail("closed");
        return null;
    }

    @Override
    public final BufferedSink writeByteString(ByteString byteString) {
        if (!this.closed) {
            this.buffer.writeByteString(byteString);
            emit();
            return this;
        }
        Logger3.fail("closed");
        return null;
    }

    @Override
    public final BufferedSink writeUtf8(String str) {
        if (!this.closed) {
            this.buffer.writeUtf8(str);
            emit();
            return this;
        }
        Logger3.fail("closed");
        return null;
    }

    @Override
    public final BufferedSink writeUtf8CodePoint(int i) {
        if (!this.closed) {
            this.buffer.writeUtf8CodePoint(i);
            emit();
            return this;
        }
        Logger3.fail("closed");
        return null;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
