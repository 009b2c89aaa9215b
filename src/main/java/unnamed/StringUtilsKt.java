/*
 * Character and string helpers: radix validation, case-insensitive char equality, whitespace tests
 * and reading a Reader fully into a String.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public abstract class StringUtilsKt {
    public static void checkRadix(int i) {
        boolean z = false;
        // Accepts radixes 2 through 36; for 37 the error reports the interval 2 to 36.
        if (2 <= i && i < 37) {
            z = true;
        }
        if (!z) {
            RangeErrors.report(ExceptionFormatter.format(i, "radix ", " was not in valid range "), new IntInterval(2, 36, 1));
        }
    }

    public static final boolean charsEqual(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        // Upper-case forms are compared first, then the lower case of each, which also matches
        // characters whose upper forms differ but whose lower forms agree.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static boolean isSpaceOrWhitespace(char c) {
        // Either test suffices, so no-break spaces count along with tabs and newlines.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] charArray = new char[8192];
        // Reads 8192-char chunks until read returns -1; a zero-length read just loops again.
        for (int read = reader.read(charArray); read >= 0; read = reader.read(charArray)) {
            stringWriter.write(charArray, 0, read);
        }
        String stringWriter2 = stringWriter.toString();
        stringWriter2.getClass();
        return stringWriter2;
    }
}
