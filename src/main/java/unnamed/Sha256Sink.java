/*
 * Forwarding sink that feeds each written byte range into a SHA-256 digest, then passes the same
 * write on to the wrapped NullSink.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Sink extends ForwardingSink {
    /**
     * getInstance can throw NoSuchAlgorithmException, which is why the constructor declares it.
     */
    public final MessageDigest digest = MessageDigest.getInstance("SHA-256");

    public Sha256Sink(NullSink nullSink) throws NoSuchAlgorithmException {
        super(nullSink);
    }

    @Override
    public final void write(Buffer buffer, long byteCount) {
        buffer.getClass();
        // Rejects a byteCount larger than the buffer's size, so the loop never runs past the
        // buffered data.
        Util.checkOffsetAndCount(buffer.size, 0L, byteCount);
        Segment segment = buffer.head;
        segment.getClass();
        long hashed = 0L;
        while (hashed < byteCount) {
            // Each pass hashes the smaller of the bytes still owed and the bytes left in the
            // segment. For example, 10000 bytes over full 8192-byte segments take 8192, then 1808.
            int min = (int) Math.min(byteCount - hashed, segment.limit - segment.pos);
            MessageDigest messageDigest = this.digest;
            messageDigest.getClass();
            messageDigest.update(segment.data, segment.pos, min);
            hashed += min;
            segment = segment.next;
            segment.getClass();
        }
        super.write(buffer, byteCount);
    }
}
