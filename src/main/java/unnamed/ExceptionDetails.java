/*
 * Holds one exception record as an immutable value: a type, an optional reason, a frame list, an
 * optional cause and an overflow count. It has field-by-field equality, a matching hash and a
 * readable dump. Cause links let records nest, and equals, hashCode and toString all recurse
 * through causedBy.
 */
package unnamed;

import java.util.List;

public final class ExceptionDetails extends ExceptionBase {
    public final String type;
    public final String reason;
    public final List frames;
    public final ExceptionBase causedBy;
    public final int overflowCount;

    public ExceptionDetails(String type, String reason, List frames, ExceptionBase causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    @Override
    public String toString() {
        // A null reason or cause prints as the text null, and a chain of causes nests inside the
        // braces.
        StringBuilder builder = new StringBuilder();

        builder.append("Exception{type=").append(type);
        builder.append(", reason=").append(reason);
        builder.append(", frames=").append(frames);
        builder.append(", causedBy=").append(causedBy);
        builder.append(", overflowCount=").append(overflowCount).append("}");

        return builder.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ExceptionBase) {
            ExceptionDetails that = (ExceptionDetails) (ExceptionBase) object;
            // type and frames are dereferenced directly, so they must be non-null. reason and
            // causedBy may be null and then match only another null.
            return this.type.equals(that.type)
                && ((this.reason == null) ? (that.reason == null) : this.reason.equals(that.reason))
                && this.frames.equals(that.frames)
                && ((this.causedBy == null) ? (that.causedBy == null) : this.causedBy.equals(that.causedBy))
                && this.overflowCount == that.overflowCount;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field in equals order multiplies the running value by 1000003 and
        // XORs in its hash. A null reason or cause adds 0.
        int hashCode = 1;
        hashCode *= 1000003;
        hashCode ^= this.type.hashCode();
        hashCode *= 1000003;
        hashCode ^= (this.reason == null) ? 0 : this.reason.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.frames.hashCode();
        hashCode *= 1000003;
        hashCode ^= (this.causedBy == null) ? 0 : this.causedBy.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.overflowCount;
        return hashCode;
    }
}
