/*
 * Parses an HEVC decoder configuration record into codec setup data. A first pass over the NAL
 * arrays only adds up their sizes. A second pass copies each unit behind a 4-byte start code into
 * one buffer, and the first SPS unit is decoded for dimensions, depth, aspect ratio and the codec
 * string. Any out-of-bounds read from truncated input is reported as a ParserException.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    /**
     * Either empty, or a single array holding every NAL unit, each preceded by a 4-byte start
     * code.
     */
    public final List nalUnits;
    /**
     * Size in bytes of the NAL length prefix, from 1 to 4.
     */
    public final int nalUnitLengthSize;
    /**
     * width, height and depth stay -1 and codecsString stays null when the record has no SPS unit.
     */
    public final int width;
    public final int height;
    public final int depth;
    public final float pixelAspectRatio;
    public final String codecsString;

    public HevcConfig(List nalUnits, int nalUnitLengthSize, int width, int height, int depth, float pixelAspectRatio, String codecsString) {
        this.nalUnits = nalUnits;
        this.nalUnitLengthSize = nalUnitLengthSize;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecsString = codecsString;
    }

    public static HevcConfig parse(ParsableByteArray data) throws ParserException {
        List list;
        try {
            // Skips the fixed fields of the record that come before the length-size byte.
            data.skipBytes(21);
            // Only the low two bits count, plus one; for example, 0xFF gives 3 + 1 = 4.
            int nalLengthSize = (data.readUnsignedByte() & 3) + 1;
            int numOfArrays = data.readUnsignedByte();
            // The start position is saved so the second pass can reread the same arrays after this
            // measuring pass.
            int dataPosition = data.position;
            int nalBufferSize = 0;
            for (int i = 0; i < numOfArrays; i++) {
                data.skipBytes(1);
                int numNals = data.readUnsignedShort();
                for (int j = 0; j < numNals; j++) {
                    int nalLength = data.readUnsignedShort();
                    // Each unit needs 4 extra bytes for its start code, so units of 20 and 30
                    // bytes need 58 in total.
                    nalBufferSize += nalLength + 4;
                    data.skipBytes(nalLength);
                }
            }
            data.setPosition(dataPosition);
            byte[] nalBuffer = new byte[nalBufferSize];
            int width = -1;
            int height = -1;
            int depth = -1;
            float pixelAspectRatio = 1.0f;
            String codecsString = null;
            int bufferPosition = 0;
            for (int i = 0; i < numOfArrays; i++) {
                // The low six bits give the NAL unit type, and type 33 is the sequence parameter
                // set.
                int nalUnitType = data.readUnsignedByte() & 63;
                int numNals = data.readUnsignedShort();
                for (int j = 0; j < numNals; j++) {
                    int nalLength = data.readUnsignedShort();
                    System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, nalBuffer, bufferPosition, 4);
                    bufferPosition += 4;
                    System.arraycopy(data.data, data.position, nalBuffer, bufferPosition, nalLength);
                    // the first SPS unit describes the video format
                    if (nalUnitType == 33 && j == 0) {
                        // The SPS is parsed in place inside nalBuffer, starting just after its
                        // start code.
                        SpsData spsData = NalUnitUtil.parseSpsNalUnit(bufferPosition, bufferPosition + nalLength, nalBuffer);
                        width = spsData.width;
                        height = spsData.height;
                        depth = spsData.depth;
                        pixelAspectRatio = spsData.pixelAspectRatio;
                        codecsString = CodecStringUtil.buildHevcCodecString(spsData.profileSpace, spsData.tierFlag, spsData.profileIdc, spsData.compatibilityFlags, spsData.constraintBytes, spsData.levelIdc);
                    }
                    bufferPosition += nalLength;
                    data.skipBytes(nalLength);
                }
            }
            // With no units the list is empty rather than holding a zero-length array.
            if (nalBufferSize == 0) {
                list = Collections.EMPTY_LIST;
            } else {
                list = Collections.singletonList(nalBuffer);
            }
            return new HevcConfig(list, nalLengthSize, width, height, depth, pixelAspectRatio, codecsString);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.a("Error parsing HEVC config", e);
        }
    }
}
