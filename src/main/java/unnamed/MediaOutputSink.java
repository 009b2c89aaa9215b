/*
 * Contract for a consumer of parsed media packets: it creates tracks, marks packet start and end,
 * consumes packet data, and handles seeks.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public interface MediaOutputSink {
   void consume(PacketData data) throws ParserException;

   void seek();

   void packetFinished();

   void packetStarted(int flags, long timeUs);

   void createTracks(ExtractorSink output, TrackIdSource idSource);
}
