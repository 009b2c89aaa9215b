/*
 * Wraps either a success value or a FailedOutcome that holds an exception. Equality and hashing
 * use only the wrapped value, and a null value hashes to 0. The text form shows a failure as its
 * own string and anything else as Success(value).
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Outcome implements Serializable {
    public final Object value;

    /**
     * Takes the raw wrapped value. It returns the exception for a failure and null for any other
     * value, including null.
     */
    public static final Throwable getFailure(Object obj) {
        if (obj instanceof FailedOutcome) {
            return ((FailedOutcome) obj).exception;
        }
        return null;
    }

    public Outcome(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Outcome) && Intrinsics.areEqual(this.value, ((Outcome) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof FailedOutcome) {
            return obj.toString();
        }
        return "Success(" + obj + ")";
    }
}
