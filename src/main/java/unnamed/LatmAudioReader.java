/*
 * Extracts AAC access units from a LOAS/LATM byte stream and passes them to an output track with
 * timestamps. onSeekMap drives a four-state machine: it finds the sync word, reads the 13-bit
 * frame length and buffers one whole frame. It then parses any stream mux configuration and the
 * payload inside that frame. The first configuration fixes the track format and the per-frame
 * duration. writeSample seeds the running sample time, and endOutput clears the parse state so the
 * next frame must bring a configuration again. setFormat has to be called before any data arrives,
 * because it creates the output track.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.util.Collections;

public final class LatmAudioReader implements MediaOutputSink {
    /**
     * Holds one buffered frame. Its array is the same one bitReader reads, so the two must be
     * re-pointed together when it grows.
     */
    public final ParsableBytes adtsBuffer;
    public final ParsableBits bitReader;
    public int bytesRead;
    public int channelCount;
    /**
     * Holds the byte read in state 1; its low five bits are the top five bits of frameSize.
     */
    public int firstByte;
    public int frameLengthType;
    public long frameDurationUs;
    public int frameSize;
    public TrackFormat format;
    public String language;
    public EventDispatcher output;
    public long otherDataLengthBits;
    public boolean otherDataPresent;
    public int sampleRate;
    public long sampleTimeUs;
    /**
     * Set once a mux configuration has been parsed; until then, complete frames are read and
     * discarded.
     */
    public boolean seenHeader;
    public int state;
    public int subframeCount;
    public final String trackName;
    public int audioMuxVersion;
    public String trackId;

    public LatmAudioReader(String trackName) {
        this.trackName = trackName;
        this.adtsBuffer = new ParsableBytes(1024);
        byte[] data = this.adtsBuffer.data;
        this.bitReader = new ParsableBits(data.length, data);
        // -9223372036854775807L marks an unset time.
        this.sampleTimeUs = -9223372036854775807L;
    }

    @Override
    public void onSeekMap(ParsableBytes data) throws ParserException {
        // Requires the output track that setFormat creates.
        Checks.checkStateNotNull(this.output);
        // Input may end mid-frame; state, bytesRead and frameSize persist, so the next call
        // resumes where this one stopped.
        while (data.bytesLeft() > 0) {
            // States: 0 = finding sync byte, 1 = second sync byte, 2 = frame size, 3 = reading frame.
            switch (this.state) {
                case 0:
                    // 86 is the first byte of the sync word; any other byte is skipped one at a
                    // time.
                    if (data.readUnsignedByte() == 86) {
                        this.state = 1;
                    }
                    break;
                case 1: {
                    int secondByte = data.readUnsignedByte();
                    // The second byte needs its top three bits set (mask 224). Another 86 keeps
                    // state 1, so a doubled first byte still syncs; anything else restarts the
                    // search.
                    if ((secondByte & 224) == 224) {
                        this.firstByte = secondByte;
                        this.state = 2;
                    } else if (secondByte != 86) {
                        this.state = 0;
                    }
                    break;
                }
                case 2: {
                    // Example: stored byte 0xE1 and next byte 0x10 give (0x01 << 8) | 0x10 = 272
                    // bytes; the largest possible size is 8191.
                    this.frameSize = ((this.firstByte & ~224) << 8) | data.readUnsignedByte();
                    // The buffer only ever grows, and bitReader is reset onto the new array so the
                    // two keep sharing it.
                    if (this.frameSize > this.adtsBuffer.data.length) {
                        this.adtsBuffer.reset(this.frameSize);
                        byte[] newData = this.adtsBuffer.data;
                        this.bitReader.reset(newData.length, newData);
                    }
                    this.bytesRead = 0;
                    this.state = 3;
                    break;
                }
                case 3: {
                    // Copies at most what the frame still needs, appending at bytesRead into the
                    // shared array.
                    int bytesToRead = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                    byte[] bArr = this.bitReader.data;
                    data.readBytes(this.bytesRead, bytesToRead, bArr);
                    this.bytesRead += bytesToRead;
                    if (this.bytesRead != this.frameSize) {
                        break;
                    }
                    this.bitReader.setPosition(0);
                    // A cleared bit means a new stream mux configuration follows.
                    if (!this.bitReader.readBit()) {
                        this.seenHeader = true;
                        // Mux version 1 adds a second version bit; a nonzero second bit is
                        // rejected.
                        int muxVersion = this.bitReader.readBits(1);
                        int muxVersionA;
                        if (muxVersion == 1) {
                            muxVersionA = this.bitReader.readBits(1);
                        } else {
                            muxVersionA = 0;
                        }
                        this.audioMuxVersion = muxVersionA;
                        if (muxVersionA != 0) {
                            throw ParserException.a(null, null);
                        }
                        if (muxVersion == 1) {
                            // Reads a length-prefixed value and discards it. Two bits give the
                            // byte count minus one, so 2 means 24 value bits.
                            this.bitReader.readBits((this.bitReader.readBits(2) + 1) * 8);
                        }
                        // This flag must be set, or the frame is rejected.
                        if (!this.bitReader.readBit()) {
                            throw ParserException.a(null, null);
                        }
                        this.subframeCount = this.bitReader.readBits(6);
                        int programCount = this.bitReader.readBits(4);
                        int layerCount = this.bitReader.readBits(3);
                        // Only a single program with a single layer is supported.
                        if (programCount != 0 || layerCount != 0) {
                            throw ParserException.a(null, null);
                        }
                        if (muxVersion == 0) {
                            // The start position and remaining bits are noted so the config's
                            // exact bit length can be measured. The reader then rewinds and copies
                            // those bits out as codec initialization data; for example, 13 bits
                            // give a 2-byte array.
                            int startPosition = this.bitReader.getPosition();
                            int startBits = this.bitReader.bitsLeft();
                            DrmCallback initializationData = AudioConfigParser.parseAudioSpecificConfig(this.bitReader, true);
                            this.language = (String) initializationData.codecs;
                            this.sampleRate = initializationData.sampleRate;
                            this.channelCount = initializationData.channelCount;
                            int audioSpecificConfigSize = startBits - this.bitReader.bitsLeft();
                            this.bitReader.setPosition(startPosition);
                            byte[] bytes = new byte[((audioSpecificConfigSize + 7) / 8)];
                            this.bitReader.readBitsInto(audioSpecificConfigSize, bytes);
                            TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
                            formatBuilder.id = this.trackId;
                            formatBuilder.sampleMimeType = "audio/mp4a-latm";
                            formatBuilder.codecs = this.language;
                            formatBuilder.channelCount = this.channelCount;
                            formatBuilder.sampleRate = this.sampleRate;
                            formatBuilder.initializationData = Collections.singletonList(bytes);
                            formatBuilder.language = this.trackName;
                            TrackFormat newFormat = new TrackFormat(formatBuilder);
                            // The format is rebuilt for every configuration but only registered
                            // when it changes. On the first configuration, format is still null,
                            // so it always registers.
                            if (!newFormat.equals(this.format)) {
                                this.format = newFormat;
                                // Each frame spans 1024 samples: at 44100 Hz, 1024000000 / 44100
                                // gives 23219 µs after integer division.
                                this.frameDurationUs = 1024000000L / newFormat.sampleRate;
                                this.output.registerHandler(newFormat);
                            }
                        } else {
                            // Version 1 declares the config length first. After parsing, the rest
                            // of that length is skipped so the reader ends exactly past the
                            // config.
                            int ascSize = (int) (long) this.bitReader.readBits((this.bitReader.readBits(2) + 1) * 8);
                            int prevSize = this.bitReader.bitsLeft();
                            DrmCallback initializationData2 = AudioConfigParser.parseAudioSpecificConfig(this.bitReader, true);
                            this.language = (String) initializationData2.codecs;
                            this.sampleRate = initializationData2.sampleRate;
                            this.channelCount = initializationData2.channelCount;
                            this.bitReader.skipBits(ascSize - (prevSize - this.bitReader.bitsLeft()));
                        }
                        this.frameLengthType = this.bitReader.readBits(3);
                        // Each handled framing type is followed by a fixed-width field, which is
                        // skipped; type 2 has no case here.
                        switch (this.frameLengthType) {
                            case 0:
                                this.bitReader.skipBits(8);
                                break;
                            case 1:
                                this.bitReader.skipBits(9);
                                break;
                            case 3:
                            case 4:
                            case 5:
                                this.bitReader.skipBits(6);
                                break;
                            case 6:
                            case 7:
                                this.bitReader.skipBits(1);
                                break;
                            default:
                                ImmutableErrors.illegalState();
                                return;
                        }
                        this.otherDataPresent = this.bitReader.readBit();
                        this.otherDataLengthBits = 0;
                        if (this.otherDataPresent) {
                            if (muxVersion == 1) {
                                this.otherDataLengthBits = this.bitReader.readBits((this.bitReader.readBits(2) + 1) * 8);
                            } else {
                                boolean hasMoreBytes;
                                do {
                                    hasMoreBytes = this.bitReader.readBit();
                                    // Escape-coded length: each round reads a continue bit, then 8
                                    // bits, and shifts the total left by 8. So (1, 0x01) followed
                                    // by (0, 0x20) gives 288.
                                    this.otherDataLengthBits = (this.otherDataLengthBits << 8) + ((long) this.bitReader.readBits(8));
                                } while (hasMoreBytes);
                            }
                        }
                        // Flags an 8-bit checksum, which is skipped without being checked.
                        if (this.bitReader.readBit()) {
                            this.bitReader.skipBits(8);
                        }
                    }
                    // A frame that reuses the earlier configuration takes this path too, provided
                    // a configuration has been seen.
                    if (this.seenHeader) {
                        // Payloads are only handled with a second version bit of 0, a subframe
                        // count field of 0 and framing type 0.
                        if (this.audioMuxVersion != 0) {
                            throw ParserException.a(null, null);
                        } else if (this.subframeCount != 0) {
                            throw ParserException.a(null, null);
                        } else if (this.frameLengthType != 0) {
                            throw ParserException.a(null, null);
                        }
                        int audioMuxLengthBytes = 0;
                        int tmp;
                        // The payload length is a sum of bytes that continues while a byte equals
                        // 255: 255, 255, 10 gives 520.
                        do {
                            tmp = this.bitReader.readBits(8);
                            audioMuxLengthBytes += tmp;
                        } while (tmp == 255);
                        int startPosition2 = this.bitReader.getPosition();
                        // A byte-aligned payload is read in place. Otherwise its bits are copied
                        // to the start of the shared array, overwriting header bytes that were
                        // already parsed.
                        if ((startPosition2 & 7) == 0) {
                            this.adtsBuffer.setPosition(startPosition2 >> 3);
                        } else {
                            this.bitReader.readBitsInto(audioMuxLengthBytes * 8, this.adtsBuffer.data);
                            this.adtsBuffer.setPosition(0);
                        }
                        // bindListener receives the payload length and the buffer positioned at
                        // the payload's first byte, before the timed event below.
                        this.output.bindListener(audioMuxLengthBytes, this.adtsBuffer);
                        // Without a starting timestamp from writeSample, no event is dispatched
                        // and the time does not advance.
                        if (this.sampleTimeUs != -9223372036854775807L) {
                            this.output.dispatchEvent(this.sampleTimeUs, 1, audioMuxLengthBytes, 0, null);
                            this.sampleTimeUs += this.frameDurationUs;
                        }
                        if (this.otherDataPresent) {
                            this.bitReader.skipBits((int) this.otherDataLengthBits);
                        }
                    }
                    // Every completed frame, whether parsed or dropped, returns the machine to
                    // sync search.
                    this.state = 0;
                    break;
                }
                default:
                    ImmutableErrors.illegalState();
                    return;
            }
        }
    }

    @Override
    public void endOutput() {
        this.state = 0;
        this.sampleTimeUs = -9223372036854775807L;
        this.seenHeader = false;
    }

    /**
     * Does nothing; a partial frame is finished or abandoned by the state machine itself.
     */
    @Override
    public void flushOutput() {
    }

    @Override
    public void writeSample(int startOfSequence, long firstSampleTimestampUs) {
        // The unset marker leaves the current running time in place.
        if (firstSampleTimestampUs != -9223372036854775807L) {
            this.sampleTimeUs = firstSampleTimestampUs;
        }
    }

    @Override
    public void setFormat(ExtractorSink extractorOutput, TrackIdSource idGenerator) {
        // A new id is generated before either id is read. The output is a track of type 1 for that
        // id, and formatId is kept for building TrackFormat.
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        this.output = extractorOutput.track(idGenerator.trackId, 1);
        idGenerator.checkInitialized();
        this.trackId = idGenerator.formatId;
    }
}
