/*
 * Immutable failure result that carries output data and is compared and hashed by that data alone.
 */
package unnamed;

public final class FailureResult extends ResultBase {
    public final Data outputData;

    public FailureResult(Data outputData) {
        this.outputData = outputData;
    }

    /**
     * Defaults to Data.EMPTY, so outputData is not null when this constructor is used.
     */
    public FailureResult() {
        this(Data.EMPTY);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, not merely an instance of some related type.
        if (o == null || o.getClass() != FailureResult.class) return false;

        FailureResult other = (FailureResult) o;
        return outputData.equals(other.outputData);
    }

    @Override public int hashCode() {
        // Mixes in the class name's hash, so a failure and another result type holding equal data
        // tend to hash differently.
        return 31 * FailureResult.class.getName().hashCode() + outputData.hashCode();
    }

    @Override public String toString() {
        return "Failure {"
                + "mOutputData=" + outputData
                + '}';
    }
}
