/*
 * Percent-encodes URL strings and validates element and position indexes with messages naming the
 * bad value.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class UrlUtils {
	
	public static String encodeUrl(String url) {
		try {
			// Turns form encoding into URI-style encoding: spaces become %20 and ! ' ( ) ~ stay
			// literal, so "a b(c)" becomes "a%20b(c)"; an input plus is already %2B and untouched.
			return URLEncoder.encode(url, "UTF-8")
				        .replace("+", "%20")
				        .replace("%21", "!")
				        .replace("%27", "'")
				        .replace("%28", "(")
				        .replace("%29", ")")
				        .replace("%7E", "~");
		} catch (UnsupportedEncodingException impossible) {
			// Every Java platform must support UTF-8, so this branch is not expected to run.
			Assertions.rethrow(impossible);
			return null;
		}
	}
	
    public static void checkElementIndex(int index, int size) {
        // Valid indexes run from 0 to size - 1; a negative size is reported only for a
        // non-negative index.
        if (index < 0 || index >= size) {
            String message;
            if (index >= 0) {
                if (size < 0) {
					throw new IllegalArgumentException("negative size: " + size);
                }
                message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size);
            } else {
                message = MessageFormatter.format("%s (%s) must not be negative", "index", index);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkPositionIndex(int index, int size) {
        // Unlike element indexes, a position may equal size.
        if (index < 0 || index > size) {
			Assertions.throwIndexOutOfBounds(badPositionIndex(index, size, "index"));
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Reports the first problem: bad start, then bad end, then end before start, as with start
        // 4, end 2, size 10.
        if (start < 0 || end < start || end > size) {
			throw new IndexOutOfBoundsException(
               start < 0 || start > size ? badPositionIndex(start, size, "start index") : (
                       end < 0 || end > size ? badPositionIndex(end, size, "end index") : MessageFormatter.format("end index (%s) must not be less than start index (%s)", end, start)));
        }
    }

    /**
     * A negative index is reported before size is checked.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return MessageFormatter.format("%s (%s) must not be negative", desc, index);
        } else if (size >= 0) {
            return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        } else {
            throw new IllegalArgumentException("negative size: " + size);
        }
    }
}
