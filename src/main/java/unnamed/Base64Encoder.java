/*
 * Encodes bytes as text with a caller-supplied 64-character alphabet and '=' padding. Each full
 * 3-byte group becomes four characters here, and any 1 or 2 leftover bytes go to the inherited
 * encodeTail.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends BaseEncoder {
    public Base64Encoder(String name, String encode) {
        super(new Alphabet(name, encode.toCharArray()), '=');
        char[] asChars = encode.toCharArray();
        int length = asChars.length;
        // The alphabet must hold exactly 64 symbols, one per 6-bit value, and any other length is
        // rejected here.
        if (length != 64) {
            ImmutableErrors.throwIllegalArgument();
            throw null;
        }
    }

    @Override // unnamed.BaseEncoder
    public final void encodeBlocks(StringBuilder out, byte[] input, int blockSize) throws IOException {
        Preconditions.checkPositionIndexes(0, blockSize, input.length);
        int blockLen = blockSize;
        int off = 0;
        while (blockLen >= 3) {
            // Masking with 255 stops negative bytes from sign-extending. For example, bytes 77, 97
            // and 110 give bits24 5071214, whose 6-bit indices are 19, 22, 5 and 46.
            int b0 = (input[off] & 255) << 16;
            int b1 = (input[off + 1] & 255) << 8;
            int bits24 = b0 | b1 | (input[off + 2] & 255);
            Alphabet alphabet = this.alphabet;
            char[] chars = alphabet.encodeChars;
            char[] encodeChars = alphabet.encodeChars;
            // bits24 is below 2^24, so shifting it by 18 leaves at most 63 and needs no mask.
            out.append(chars[bits24 >>> 18]);
            out.append(encodeChars[(bits24 >>> 12) & 63]);
            out.append(encodeChars[(bits24 >>> 6) & 63]);
            out.append(encodeChars[bits24 & 63]);
            off += 3;
            blockLen -= 3;
        }
        // With blockSize 5, the loop encodes bytes 0 to 2, and then encodeTail(3, 2, ...) receives
        // the last two bytes.
        if (off < blockSize) {
            encodeTail(off, blockSize - off, out, input);
        }
    }
}
