/*
 * Computes how many bytes a Java string takes in UTF-8, and picks a Utf8Strategy at class load:
 * variant 1 when unsafe array and buffer access exist off Android, otherwise variant 0.
 */
package unnamed;

public abstract class Utf8Util {
    public static final Utf8Strategy utf8Mode = UnsafeSupport.arrayAccessAvailable && UnsafeSupport.bufferAccessAvailable && !AndroidPlatform.isOnAndroidDevice() ? new Utf8Strategy(1) : new Utf8Strategy(0);

    public static int utf8Length(String sequence) {
        int utf16Length = sequence.length();
        int i = 0;
        // skip the leading ASCII run, one byte per char
        while (i < utf16Length && sequence.charAt(i) < 128) {
            i++;
        }
        int utf8Len = utf16Length;
        while (true) {
            if (i >= utf16Length) {
                break;
            }
            char c = sequence.charAt(i);
            if (c < 2048) {
                // (127 - c) >>> 31 is 1 for chars 128 to 2047 and 0 for ASCII, adding the second
                // byte without a branch; 'é' (233) adds 1.
                utf8Len += (127 - c) >>> 31;
                i++;
            } else {
                int length = sequence.length();
                int extra = 0;
                while (i < length) {
                    char ch = sequence.charAt(i);
                    if (ch < 2048) {
                        extra += (127 - ch) >>> 31;
                    } else {
                        // Chars of 2048 and above take three bytes, two beyond the base count; a
                        // surrogate pair adds 2 once and skips its low half, so the two chars
                        // total four bytes.
                        extra += 2;
                        // codePointAt returns an unpaired surrogate unchanged, below 65536, so a
                        // lone surrogate throws.
                        if (55296 <= ch && ch <= 57343) {
                            // a surrogate must start a valid pair
                            if (Character.codePointAt(sequence, i) < 65536) {
                                throw new Utf8Exception(i, length);
                            }
                            i++;
                        }
                    }
                    i++;
                }
                utf8Len += extra;
            }
        }
        // A total below the UTF-16 length can only come from int overflow on huge strings; the
        // error is reported with the value widened by 2^32, and 0 is returned.
        if (utf8Len >= utf16Length) {
            return utf8Len;
        }
        ErrorLog.lengthOverflow(utf8Len + 4294967296L);
        return 0;
    }
}
