/*
 * Passes reads through to the upstream source while counting down bytesRemaining, and takes one
 * metadata block out of the stream each time that count reaches zero. A block is a one-byte length
 * prefix followed by the payload. Trailing zero bytes are cut from the payload, and what remains
 * is written to the load task's track output as one sample. open and close throw, so only read and
 * the pass-through getters can be used on this wrapper.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * {@link ByteSource} that passes reads through to an upstream source and, every {@code blockSize}
 * bytes, reads a length-prefixed metadata block from the upstream and hands it to the load task.
 */
public final class BlockDataSource implements ByteSource {
    public final ByteSource upstream;
    public final int blockSize;
    public final byte[] oneByteBuffer;
    public final LoadTask sampleSink;
    /**
     * Payload bytes left before the next metadata block. It starts at blockSize and is reset to
     * blockSize after each block is handled.
     */
    public int bytesRemaining;

    public BlockDataSource(ByteSource upstream, int blockSize, LoadTask sampleSink) {
        // blockSize must be positive, which lets the first reads pass through before any block is
        // expected.
        ArgumentChecks.checkArgument(blockSize > 0);
        this.upstream = upstream;
        this.blockSize = blockSize;
        this.sampleSink = sampleSink;
        this.oneByteBuffer = new byte[1];
        this.bytesRemaining = blockSize;
    }

    @Override
    public long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (bytesRemaining == 0) {
            // A -1 here means the stream ended where a block prefix was due, and read reports end
            // of input.
            if (upstream.read(oneByteBuffer, 0, 1) != -1) {
                // The prefix counts 16-byte units, and the mask reads it as unsigned: prefix 0x03
                // gives 48 bytes and 0xFF gives 4080.
                int amount = (oneByteBuffer[0] & 255) << 4;
                // A zero prefix carries no payload, so only the counter is reset.
                if (amount != 0) {
                    byte[] blockData = new byte[amount];
                    int writeOffset = 0;
                    int bytesToRead = amount;
                    // Loops because upstream may return fewer bytes than asked for.
                    while (bytesToRead > 0) {
                        int bytesRead = upstream.read(blockData, writeOffset, bytesToRead);
                        if (bytesRead == -1) {
                            // We tried reading the amount of data indicated, and could not sustain it.
                            return -1;
                        }
                        writeOffset += bytesRead;
                        bytesToRead -= bytesRead;
                    }
                    // Trailing zero bytes are padding.
                    while (amount > 0 && blockData[amount - 1] == 0) {
                        amount--;
                    }
                    // An all-zero block trims to nothing and produces no sample.
                    if (amount > 0) {
                        ParsableBuffer metadata = new ParsableBuffer(amount, blockData);
                        LoadTask task = sampleSink;
                        // The first metadata sample is stamped at seekTimeUs. Later ones take the
                        // largest queued timestamp, but never a time earlier than seekTimeUs.
                        long timeUs = !task.seenMetadata
                                ? task.seekTimeUs
                                : Math.max(task.period.largestQueuedTimestampUs(true), task.seekTimeUs);
                        int size = metadata.bytesLeft();
                        SampleOutput output = task.trackOutput;
                        output.sampleData(size, metadata);
                        output.sampleMetadata(timeUs, 1, size, 0, null);
                        task.seenMetadata = true;
                    }
                }
                bytesRemaining = blockSize;
            } else {
                return -1;
            }
        }
        // The read is capped at bytesRemaining so the next block boundary is met exactly. For
        // example, with 100 remaining and a length of 500, at most 100 bytes are read.
        int internalBytesRead = upstream.read(buffer, offset, Math.min(bytesRemaining, length));
        if (internalBytesRead != -1) {
            bytesRemaining -= internalBytesRead;
        }
        return internalBytesRead;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void addTransferListener(TransferObserver listener) {
        // Throws NullPointerException on a null listener before anything is registered.
        listener.getClass();
        upstream.addTransferListener(listener);
    }

    @Override
    public Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }
}
