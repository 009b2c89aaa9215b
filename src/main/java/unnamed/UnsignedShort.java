/*
 * Stores 16 bits in a short. Ordering and text treat them as 0 to 65535, while equality and
 * hashing use the raw bits.
 */
package unnamed;

/**
 * This class represents an unsigned 16bit integer. It stores it self as short.
 */
public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof UnsignedShort) {
            return this.value == ((UnsignedShort) other).value;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Short.hashCode(value);
    }

    @Override
    public int compareTo(Object other) {
        // The mask turns the sign bit into magnitude, so (short) -1 becomes 65535 and sorts above
        // 1. Comparing with any non-UnsignedShort throws ClassCastException.
        int otherInt = (int) (((UnsignedShort) other).value & 0xFFFF);
        int thisInt = (int) (this.value & 0xFFFF);
        return ValueUtils.compare(thisInt, otherInt);
    }

    @Override
    public String toString() {
        // For example, (short) -1 prints as 65535, not -1.
        return String.valueOf(value & 0xFFFF);
    }
}
