package unnamed;

import com.google.android.exoplayer2.ParserException;

/**
 * consumeSample is the only method here declared to throw ParserException.
 */
public interface MediaSampleSink {
    void onChunkAvailable(final ChunkSource chunkSource, final ChunkMetadata chunkMetadata, final ChunkCallback chunkCallback);
    void finish();
    void consumeSample(final int n, final SampleBuffer sampleBuffer) throws ParserException;
}
