/*
 * Groups TrueHD samples into chunks before passing them on as one sample. parseSyncHeader must
 * first find a sync header, because appendSample ignores samples until synced is set. Pending
 * samples are sent after 16 have been collected, or earlier when flushPending is called directly.
 */
package unnamed;

public final class TrueHdSyncReader {
    /**
     * Combined byte size of the samples pending in the current chunk.
     */
    public int accumulatedSize;
    public int firstSampleOffset;
    public long firstTimestampUs;
    public final byte[] headerBuffer = new byte[10];
    /**
     * The limit passed with the last accepted sample, which is used for the contiguity check.
     */
    public int nextSampleOffset;
    public int pendingSamples;
    public boolean synced;

    public final void flushPending(EventDispatcher wrapper, CryptoData cryptoData) {
        // Nothing is sent when no samples are pending; after a dispatch only the count is reset,
        // and the next first sample overwrites the other fields.
        if (this.pendingSamples > 0) {
            wrapper.dispatchEvent(this.firstTimestampUs, this.firstSampleOffset, this.accumulatedSize, this.nextSampleOffset, cryptoData);
            this.pendingSamples = 0;
        }
    }

    public final void appendSample(EventDispatcher wrapper, long timeUs, int offset, int size, int limit, CryptoData cryptoData) {
        // If the recorded end lies beyond size + limit, the sample is logged and dropped without
        // any state change.
        if (this.nextSampleOffset > size + limit) {
            Logger3.error("TrueHD chunk samples must be contiguous in the sample queue.");
            return;
        }
        if (this.synced) {
            int i = this.pendingSamples;
            this.pendingSamples = i + 1;
            // The first sample of a chunk fixes its timestamp and offset and restarts the size
            // total.
            if (i == 0) {
                this.firstTimestampUs = timeUs;
                this.firstSampleOffset = offset;
                this.accumulatedSize = 0;
            }
            this.accumulatedSize += size;
            this.nextSampleOffset = limit;
            // For example, the 16th sample triggers one dispatch covering all 16 combined sizes.
            if (this.pendingSamples >= 16) {
                flushPending(wrapper, cryptoData);
            }
        }
    }

    public final void parseSyncHeader(ExtractorInput input) {
        if (this.synced) {
            return;
        }
        byte[] buffer = this.headerBuffer;
        // The 10 bytes are only peeked, and resetting the peek position leaves the input unread.
        input.peekInto(0, 10, buffer);
        input.resetPeekPosition();
        int dataRate = 0;
        // Bytes 4 to 7 must match a fixed pattern, and the low bit of byte 7 is ignored, so both
        // 186 and 187 match.
        if (buffer[4] != -8 || buffer[5] != 114 || buffer[6] != 111
                || (buffer[7] & 254) != 186) {
            dataRate = 0;
        } else {
            boolean is96kHz = (buffer[7] & 255) == 187;
            int dataRateBits = buffer[is96kHz ? 9 : 8];
            // Bits 4 to 6 of the chosen byte shift 40, so a value of 2 gives 160. The result is
            // never 0, so any matching header sets synced.
            dataRate = 40 << ((dataRateBits >> 4) & 7);
        }

        if (dataRate != 0) {
            this.synced = true;
        }
    }
}
