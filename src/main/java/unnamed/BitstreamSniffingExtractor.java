/*
 * Reads an Ogg-framed audio stream by first peeking at its first page to choose a FLAC, Vorbis or
 * Opus stream reader, then driving that reader through a state machine. sniff runs the same
 * detection and turns a ParserException into false. read runs detection lazily when no reader is
 * set yet, then rewinds the peek position. On the first read after detection it opens one track on
 * the sink given to init, ends track registration and hands both to the reader. Later calls parse
 * header packets, pick a seeker, then write payload packets as samples; seek clears packet
 * assembly and sets a target granule for the seeker.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.util.Arrays;

public final class BitstreamSniffingExtractor
        implements MediaExtractor {

    public ExtractorSink output;
    public OggStreamReader reader;
    public boolean outputInitialized;

    /**
     * Returns false unless a page header can be read and has flag bit 0x2 set. At most 8 body
     * bytes are peeked, so the checks stay within a short first packet.
     */
    public final boolean detectBitstreamType(MediaInput input)
            throws ParserException, EOFException {
        PageHeader header = new PageHeader();
        if (!header.readHeader(input, true) || (header.type & 0x2) != 2) {
            return false;
        }
        int limit = Math.min(header.bodySize, 8);
        ParsableBytes scratch = new ParsableBytes(limit);
        input.peekFully(0, limit, scratch.data);
        scratch.setPosition(0);
        // 0x7F marker followed by the "FLaC" signature
        if (scratch.bytesLeft() >= 5
                && scratch.readUnsignedByte() == 127
                && scratch.readUnsignedInt() == 1179402563L) {
            reader = new FlacStreamReader();
            return true;
        }
        // Each check moves the scratch position, so it is rewound before the next check.
        scratch.setPosition(0);
        boolean isVorbis = false;
        try {
            // A ParserException from the Vorbis check counts as "not Vorbis", and detection goes
            // on to the Opus signature.
            isVorbis = VorbisHeaders.verifyHeader(1, scratch, true);
        } catch (ParserException e) {
            // not this stream type, try the next one
        }
        if (isVorbis) {
            reader = new VorbisStreamReader();
        } else {
            scratch.setPosition(0);
            if (OpusStreamReader.hasSignature(scratch, OpusStreamReader.SIGNATURE)) {
                reader = new OpusStreamReader();
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int read(
            MediaInput input, SeekPositionHolder seekPosition)
            throws ParserException, EOFException {
        // init must have run before read, because output is required from here on.
        Checks.checkNotNull(output);
        if (reader == null) {
            // Detection only peeks; afterwards peekPosition is set back to 0, so reading starts
            // again at the current input position.
            if (!detectBitstreamType(input)) {
                throw ParserException.a("Failed to determine bitstream type", null);
            }
            ((DefaultMediaInput) input).peekPosition = 0;
        }
        // Runs once per extractor: a single track is opened, track registration is closed, and the
        // reader gets the sink and track before reset(true).
        if (!outputInitialized) {
            SampleSink trackOutput =
                    output.openTrack(0, 1);
            output.endTracks();
            OggStreamReader flacReader = reader;
            flacReader.sink = output;
            flacReader.trackOutput = trackOutput;
            flacReader.reset(true);
            outputInitialized = true;
        }
        OggStreamReader flacReader = reader;
        OggPacketAssembler decoderJni = flacReader.packet;
        Checks.checkNotNull(flacReader.trackOutput);
        int lastFrameFirstSampleIndex = MathUtils.SDK_INT;
        long timePosition;
        // states: 0 reading headers, 1 skipping to payload, 2 reading payload, 3 end of input
        switch (flacReader.state) {
            // Header packets are read until readHeaders returns false. readPacketLength records
            // how far the input moved past the previous payload start. payloadStartPosition then
            // advances past each header packet. If input ends during headers, the state goes
            // straight to 3.
            case 0:
                while (true) {
                    if (!decoderJni.readPacket(input)) {
                        flacReader.state = 3;
                        return -1;
                    }
                    timePosition = ((DefaultMediaInput) input).position - flacReader.payloadStartPosition;
                    flacReader.readPacketLength = timePosition;
                    if (!flacReader.readHeaders(decoderJni.packetData, flacReader.payloadStartPosition, flacReader.setupData)) {
                        break;
                    }
                    flacReader.payloadStartPosition = ((DefaultMediaInput) input).position;
                }
                TrackFormat format = (TrackFormat) flacReader.setupData.format;
                flacReader.sampleRate = format.sampleRateHz;
                if (!flacReader.formatSet) {
                    flacReader.trackOutput.setFormat(format);
                    flacReader.formatSet = true;
                }
                // A seeker supplied by the headers wins. Otherwise an unknown length (-1) gets
                // MultiTypeFactory(11). A known length gets DefaultGranuleSeeker, built from the
                // payload start, the stream length, the current page size, its granule and whether
                // flag bit 0x4 is set.
                ProvidedSeeker seekMap = (ProvidedSeeker) flacReader.setupData.providedSeeker;
                if (seekMap != null) {
                    flacReader.seeker = seekMap;
                } else {
                    long streamLength = ((DefaultMediaInput) input).length;
                    if (streamLength == -1) {
                        flacReader.seeker = new MultiTypeFactory(11);
                    } else {
                        PageHeader frameStartMarker = decoderJni.pageHeader;
                        flacReader.seeker = new DefaultGranuleSeeker(flacReader, flacReader.payloadStartPosition, streamLength, frameStartMarker.headerSize + frameStartMarker.bodySize, frameStartMarker.granulePosition, (frameStartMarker.type & 0x4) != 0);
                    }
                }
                flacReader.state = 2;
                ParsableBytes outputBuffer = decoderJni.packetData;
                byte[] buffer = outputBuffer.data;
                // The packet buffer is replaced by a copy of at least 65025 bytes; copyOf and
                // replaceData keep its contents and limit.
                if (buffer.length != 65025) {
                    byte[] expandedBuffer = Arrays.copyOf(buffer, Math.max(65025, outputBuffer.limit));
                    outputBuffer.replaceData(outputBuffer.limit, expandedBuffer);
                }
                // Return codes in this method: 0 after progress, 1 after storing a position in
                // seekPosition, -1 at end of input.
                return 0;
            case 1:
                ((DefaultMediaInput) input).skipFully((int) flacReader.payloadStartPosition);
                flacReader.state = 2;
                return 0;
            case 2:
                // A result of 0 or more is stored in seekPosition and returned as 1. Results below
                // -1 carry a granule as -(value + 2), so -2 gives granule 0 and -7 gives granule
                // 5. A result of -1 goes on without any seek action.
                long timePoint = flacReader.seeker.read(input);
                if (timePoint >= 0) {
                    seekPosition.position = timePoint;
                    return 1;
                }
                if (timePoint < -1) {
                    flacReader.onSeekProcessed(-(timePoint + 2));
                }
                // The seek map is built and published to the sink only once.
                if (!flacReader.seekMapSet) {
                    SeekIndex mm = flacReader.seeker.createSeekMap();
                    Checks.checkNotNull(mm);
                    flacReader.sink.setSeekMap(mm);
                    flacReader.seekMapSet = true;
                }
                // A nonzero readPacketLength means the packet that ended the header loop is still
                // in packetData, so it is used before any new packet is read.
                if (flacReader.readPacketLength > 0 || decoderJni.readPacket(input)) {
                    flacReader.readPacketLength = 0L;
                    ParsableBytes outputBuffer2 = decoderJni.packetData;
                    timePoint = flacReader.preparePayload(outputBuffer2);
                    if (timePoint >= 0) {
                        long currentTime = flacReader.currentGranule;
                        // A packet is written as one whole sample only when the granule it reaches
                        // is at or past targetGranule. Its timestamp comes from the granule before
                        // it; for example, 48000 Hz and currentGranule 96000 give 2000000 us.
                        // After the first write, targetGranule is -1, so every later packet
                        // passes.
                        if (currentTime + timePoint >= flacReader.targetGranule) {
                            long timeUs = (currentTime * 1000000L) / flacReader.sampleRate;
                            flacReader.trackOutput.writeSampleData(outputBuffer2.limit, outputBuffer2);
                            flacReader.trackOutput.writeSampleMetadata(timeUs, 1, outputBuffer2.limit, 0, null);
                            flacReader.targetGranule = -1L;
                        }
                    }
                    flacReader.currentGranule += timePoint;
                    return 0;
                }
                // No packet is left, so the stream is marked finished and later calls return -1
                // through state 3.
                flacReader.state = 3;
                return -1;
            case 3:
                return -1;
            default:
                StateErrors.unreachable();
                return 0;
        }
    }

    @Override
    public final boolean sniff(MediaInput input) throws EOFException {
        try {
            return detectBitstreamType(input);
        } catch (ParserException unused) {
            return false;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        OggStreamReader flacReader = reader;
        if (flacReader != null) {
            OggPacketAssembler decoderJni = flacReader.packet;
            PageHeader header = decoderJni.pageHeader;
            header.type = 0;
            header.granulePosition = 0L;
            header.segmentCount = 0;
            header.headerSize = 0;
            header.bodySize = 0;
            decoderJni.packetData.resetTo(0);
            decoderJni.segmentIndex = -1;
            decoderJni.populated = false;
            if (position == 0L) {
                flacReader.reset(!flacReader.seekMapSet);
                return;
            }
            // If the headers are not done yet (state 0), nothing more happens. Otherwise timeUs
            // becomes a target granule, for example 44100 Hz and 500000 us give 22050, and the
            // seeker starts from it.
            if (flacReader.state != 0) {
                long targetGranule = flacReader.targetGranule = flacReader.sampleRate * timeUs / 1000000L;
                GranuleSeeker seeker = flacReader.seeker;
                int sdkInt = MathUtils.SDK_INT;
                seeker.startSeek(targetGranule);
                flacReader.state = 2;
            }
        }
    }

    @Override
    public final void init(ExtractorSink output) {
        this.output = output;
    }

    @Override
    public final void release() {
    }
}
