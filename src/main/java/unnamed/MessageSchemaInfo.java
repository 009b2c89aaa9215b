/*
 * Keeps a message's schema string and object table and decodes an int of flags from the string's
 * leading chars. getSyntax reads two bits of those flags.
 */
package unnamed;

public final class MessageSchemaInfo {
    public final Object[] objects;
    public final MessageLite info;
    public final int flags;
    public final String infoString;

    public MessageSchemaInfo(MessageLite info, String infoString, Object[] objects) {
        this.info = info;
        this.infoString = infoString;
        this.objects = objects;
        char first = infoString.charAt(0);
        if (first < '\ud800') {
            this.flags = first;
        } else {
            // Chars from 0xD800 up carry 13 bits each; the first lower char ends the value.
            int value = first & 8191;
            int shift = 13;
            int index = 1;

            char next;
            while((next = infoString.charAt(index++)) >= '\ud800') {
                value |= (next & 8191) << shift;
                shift += 13;
            }

            // The char that ends the loop fills the highest bits. For example, 0xD801 then 0x0005
            // gives 0x1801 | 5<<13, which is 47105.
            this.flags = value | next << shift;
        }
    }

    public final int getSyntax() {
        // Bit 1 takes priority over bit 4. For example, flags 5 gives 1, flags 4 gives 3, and
        // flags 0 gives 2.
        if ((this.flags & 1) != 0) {
            return 1;
        } else {
            return (this.flags & 4) == 4 ? 3 : 2;
        }
    }
}
