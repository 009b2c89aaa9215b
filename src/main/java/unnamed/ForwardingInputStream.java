/*
 * Wraps a stream; whole-array reads go straight to the wrapped stream, skipping any override of
 * the three-argument read.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ForwardingInputStream extends FilterInputStream {
    @Override
    public int read(byte[] buffer) throws IOException {
        return this.in.read(buffer);
    }

    public ForwardingInputStream(InputStream stream) {
        super(stream);
    }
}
