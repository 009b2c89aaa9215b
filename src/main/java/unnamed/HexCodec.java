/*
 * Builds lookup tables for hex text once, when the class loads: one turns a byte into its two
 * lowercase hex characters, the other turns a character code into its digit value.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexCodec {
    /**
     * Each entry holds the high-nibble character in bits 8 to 15 and the low-nibble character in
     * bits 0 to 7; 0xAB becomes ('a' << 8) | 'b'.
     */
    public static final int[] HEX_LOWER_TABLE;
    /**
     * Indexed by character code: hex digits map to 0 to 15, every other code up to 255 stays -1.
     */
    public static final long[] HEX_DECODE_LONG;
    static {
        int i;
        HEX_LOWER_TABLE = new int[256];
        for (i = 0; i < 256; i++) {
            HEX_LOWER_TABLE[i] = (("0123456789abcdef".charAt(i >> 4) << 8)
                    | "0123456789abcdef".charAt(i & 15));
        }

        int[] upperTable = new int[256];
        for (i = 0; i < 256; i++) {
            upperTable[i] = (("0123456789ABCDEF".charAt(i >> 4) << 8)
                    | "0123456789ABCDEF".charAt(i & 15));
        }

        int[] decodeTable = new int[256];
        Arrays.fill(decodeTable, -1);
        i = 0;
        int c = 0;
        while (i < "0123456789abcdef".length()) {
            decodeTable["0123456789abcdef".charAt(i)] = c;
            i++;
            c++;
        }
        i = 0;
        c = 0;
        while (i < "0123456789ABCDEF".length()) {
            decodeTable["0123456789ABCDEF".charAt(i)] = c;
            i++;
            c++;
        }

        // Filled with -1 first so a lookup of a non-hex character can be told from a valid digit.
        HEX_DECODE_LONG = new long[256];
        Arrays.fill(HEX_DECODE_LONG, -1);
        i = 0;
        c = 0;
        while (i < "0123456789abcdef".length()) {
            HEX_DECODE_LONG["0123456789abcdef".charAt(i)] = (long) c;
            i++;
            c++;
        }

        // Upper-case letters share the lower-case values, so both 'F' and 'f' decode to 15.
        c = 0;
        for (i = 0; i < "0123456789ABCDEF".length(); i++) {
            HEX_DECODE_LONG["0123456789ABCDEF".charAt(i)] = (long) c;
            c++;
        }
    }
}
