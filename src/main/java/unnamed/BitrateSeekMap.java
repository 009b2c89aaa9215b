/*
 * Seek index that always reports itself seekable and has no frame table. It answers each seek time
 * with a single byte position, interpolated over the duration from the converted time, the first
 * frame offset and the two bitrate bounds.
 */
package unnamed;

public final class BitrateSeekMap implements SeekIndex {
    public final TimeConverter timeline;
    public final long startTimeUs;
    public final long durationUs;
    public final long firstFrameOffset;
    public final long minBitrate;
    public final long maxBitrate;

    public BitrateSeekMap(TimeConverter timeline, long startTimeUs, long durationUs, long firstFrameOffset, long minBitrate, long maxBitrate) {
        this.timeline = timeline;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.firstFrameOffset = firstFrameOffset;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
    }

    @Override // unnamed.SeekIndex
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekIndex
    public final SeekResult getSeekPoints(long timeUs) {
        // The interpolation uses the time after the timeline converts it, while the returned seek
        // position keeps the caller's original timeUs.
        long targetTime = this.timeline.toTargetTime(timeUs);
        long minBitrate = this.minBitrate;
        long maxBitrate = this.maxBitrate;
        long interpolate = SeekMath.interpolate(targetTime, 0L, this.durationUs, this.firstFrameOffset, minBitrate, maxBitrate);
        SeekPosition seekPosition = new SeekPosition(timeUs, interpolate);
        // The same single position is returned as both points of the result, so callers never get
        // a bracketing pair of positions.
        return new SeekResult(seekPosition, seekPosition);
    }

    @Override // unnamed.SeekIndex
    public final long getDurationUs() {
        return this.durationUs;
    }
}
