/*
 * Holds the state for one audio track: its source info, the sink and sample pipe it feeds, and a
 * mutable pending counter.
 */
package unnamed;

public final class AudioTrackState {
    public int pendingCount;
    public final SourceInfo sourceInfo;
    public final TrackSink trackSink;
    public final SamplePipe samplePipe;
    public final TrueHdSyncReader hdAudioProcessor;

    public AudioTrackState(SourceInfo sourceInfo, TrackSink trackSink, SamplePipe samplePipe) {
        this.sourceInfo = sourceInfo;
        this.trackSink = trackSink;
        this.samplePipe = samplePipe;
        // The constant-first equals gives false for a null MIME type. Only exact "audio/true-hd"
        // tracks get a sync reader, and all others keep null.
        this.hdAudioProcessor = "audio/true-hd".equals(sourceInfo.format.mimeType) ? new TrueHdSyncReader() : null;
    }
}
