/*
 * Appends a string as a quoted JSON literal, swapping quotes, backslashes and control characters
 * for escapes from a table built once at class load.
 */
package unnamed;

public abstract class JsonEscapes {
    public static final String[] ESCAPES = new String[93];
    public static final byte[] ESCAPE_FLAGS = new byte[93];

    static {
        for (int i = 0; i < 32; i++) {
            String v = "\\u" + hexDigit(i >> 12) + hexDigit(i >> 8) + hexDigit(i >> 4) + hexDigit(i);
            ESCAPES[i] = v;
        }
        ESCAPES[34] = "\\\"";
        ESCAPES[92] = "\\\\";
        ESCAPES[9] = "\\t";
        ESCAPES[8] = "\\b";
        ESCAPES[10] = "\\n";
        ESCAPES[13] = "\\r";
        ESCAPES[12] = "\\f";

        for (int j = 0; j < 32; j++) {
            ESCAPE_FLAGS[j] = 1;
        }
        ESCAPE_FLAGS[34] = '"';
        ESCAPE_FLAGS[92] = '\\';
        ESCAPE_FLAGS[9] = 't';
        ESCAPE_FLAGS[8] = 'b';
        ESCAPE_FLAGS[10] = 'n';
        ESCAPE_FLAGS[13] = 'r';
        ESCAPE_FLAGS[12] = 'f';
    }

    public static final void escapeTo(String value, StringBuilder buffer) {
        value.getClass();
        buffer.append('\"');
        int start = 0;
        int idx = 0;
        int length = value.length();
        // Unescaped runs are copied in bulk: at each escape the run from start to idx is appended
        // first, then start skips past the escaped char.
        while (idx < length) {
            char c = value.charAt(idx);
            if (c < ESCAPES.length) {
                String[] strArr = ESCAPES;
                if (strArr[c] != null) {
                    buffer.append(value, start, idx);
                    buffer.append(strArr[c]);
                    start = idx + 1;
                }
            }
            idx++;
        }

        if (start != 0) {
            buffer.append(value, start, value.length());
        } else {
            buffer.append(value);
        }
        buffer.append('\"');
    }

    public static final char hexDigit(int value) {
        // Keeps the low four bits as a lowercase hex digit: 10 gives 'a', 3 gives '3'.
        char v = (char) (value & 15);
        return (char) (v < '\n' ? v + '0' : (v - '\n') + 'a');
    }
}
