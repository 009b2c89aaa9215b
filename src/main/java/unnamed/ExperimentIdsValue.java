/*
 * Holds a clear and an encrypted byte array and compares, hashes and prints them by content rather
 * than by array identity.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIdsValue extends ExperimentIdsBase
{
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;
    
    public ExperimentIdsValue(final byte[] clearBlob, final byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ExperimentIdsBase) {
            final ExperimentIdsBase experimentIdsBase = (ExperimentIdsBase)o;
            // Arrays.equals compares element by element, and two null arrays count as equal.
            if (Arrays.equals(this.clearBlob, ((ExperimentIdsValue)experimentIdsBase).clearBlob) && Arrays.equals(this.encryptedBlob, ((ExperimentIdsValue)experimentIdsBase).encryptedBlob)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Computes (clearHash ^ 1000003) * 1000003 ^ encryptedHash, since 0xF4243 equals 1000003;
        // Arrays.hashCode of a null array is 0.
        return (Arrays.hashCode(this.clearBlob) ^ 0xF4243) * 1000003 ^ Arrays.hashCode(this.encryptedBlob);
    }
    
    @Override
    public final String toString() {
        // Bytes print as signed decimals, so bytes 1 and 0xFF print as [1, -1], and a null array
        // prints as null.
        final String arrays = Arrays.toString(this.clearBlob);
        final String arrays2 = Arrays.toString(this.encryptedBlob);
        final StringBuilder sb = new StringBuilder();
        sb.append("ExperimentIds{clearBlob=");
        sb.append(arrays);
        sb.append(", encryptedBlob=");
        sb.append(arrays2);
        sb.append("}");
        return sb.toString();
    }
}
