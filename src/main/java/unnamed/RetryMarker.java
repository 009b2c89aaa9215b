package unnamed;

/**
 * Retry marker.
 */
public final class RetryMarker extends ResultBase {

    /**
     * Returns the string representation of the retry marker.
     */
    @Override
    public String toString() {
        return "Retry";
    }

    /**
     * Returns the integer hash code of the Retry marker.
     */
    @Override
    public int hashCode() {
        return RetryMarker.class.getName().hashCode();
    }

    /**
     * Determines whether two Retry markers are equal.
     *
     * @param obj other object to compare against
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

}
