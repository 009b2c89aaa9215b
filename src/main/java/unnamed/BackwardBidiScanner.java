/*
 * Walks a CharSequence backward one code point at a time and returns each one's Unicode
 * bidirectional class. The static block fills directionalityTable once, so chars below 1792 are
 * read from the array instead of calling Character.getDirectionality. Callers set index, then call
 * previousDirectionality repeatedly; each call moves index back past the code point it read.
 */
package unnamed;

public final class BackwardBidiScanner {
    // Cached directionality of every char below U+0700
    public static final byte[] directionalityTable = new byte[1792];
    public char currentChar;
    public int index;
    public final int length;
    public final CharSequence text;

    static {
        int i = 0;
        while (true) {
            byte[] table = directionalityTable;
            if (i >= table.length) {
                break;
            }
            table[i] = Character.getDirectionality(i);
            i++;
        }
    }
    public BackwardBidiScanner(CharSequence charSequence) {
        this.text = charSequence;
        this.length = charSequence.length();
    }

    public final byte previousDirectionality() {
        int start;
        CharSequence charSequence;
        // index must be at least 1 on entry, or charAt(-1) throws.
        int prevIndex = this.index - 1;
        charSequence = this.text;
        this.currentChar = charSequence.charAt(prevIndex);
        start = this.index;
        // A low surrogate may end a pair: codePointBefore returns the whole code point, and
        // charCount steps index back 2 for a pair or 1 for a lone surrogate.
        if(Character.isLowSurrogate(currentChar)) {
            int codePoint = Character.codePointBefore(charSequence, start);
            this.index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        int newIndex = start - 1;
        this.index = newIndex;
        char c = this.currentChar;
        return c < 1792 ? directionalityTable[c] : Character.getDirectionality(c);
    }
}
